/*
 * A mutable holder: every field is public and the setters only assign, so the list can update a
 * row in place without making a new item. The short constructor starts a row unselected, not from
 * a query, at position 0, with no time label and status 0.
 */
package app.chat.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the chat list: the NIM message with the list's own state (selection, whether a time
 * label shows above it, its adapter position, the attachment's transfer percentage, and whether
 * its type is unsupported).
 */
public final class MessageItem {
    public IMMessage imMessage;
    public boolean selected;
    public boolean fromQuery;
    public int position;
    public boolean showTime;
    public int status;
    /**
     * Neither constructor sets this, so it stays false until setUnSupport.
     */
    public boolean unSupport;

    public MessageItem(IMMessage imMessage) {
        this(imMessage, false, false, 0, false, 0);
    }

    public MessageItem(IMMessage imMessage, boolean selected, boolean fromQuery, int position, boolean showTime, int status) {
        this.imMessage = imMessage;
        this.selected = selected;
        this.fromQuery = fromQuery;
        this.position = position;
        this.showTime = showTime;
        this.status = status;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isUnSupport() {
        return unSupport;
    }

    public void setUnSupport(boolean unSupport) {
        this.unSupport = unSupport;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    /**
     * Swapping in a new message object makes MessageDiffCallback treat the row as changed on the
     * next diff.
     */
    public void updateMessage(IMMessage message) {
        this.imMessage = message;
    }
}
