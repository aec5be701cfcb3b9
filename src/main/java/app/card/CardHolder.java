/*
 * Declares no members, so an instance carries no data.
 */
package app.card;

public class CardHolder {
}
