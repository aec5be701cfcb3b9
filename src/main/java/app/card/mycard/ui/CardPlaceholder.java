/*
 * Empty class; CardListAdapter's listener field is declared with this type.
 */
package app.card.mycard.ui;

public class CardPlaceholder {
}
