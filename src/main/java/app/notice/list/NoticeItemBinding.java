/*
 * An empty interface with no members; HeaderModel implements it.
 */
package app.notice.list;

public interface NoticeItemBinding {

}
