/*
 * Forwards a click on a message's avatar or image area to its MessageAdapter, passing the bound
 * message. Mode 0 calls onIconClick, and every other mode calls onImageClick, including modes 1
 * and 2 that the adapter uses.
 */
package app.ui.list;

import android.view.View;

import app.model.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageAdapter owner;
    public final Message message;

    public MessageClickListener(MessageAdapter messageAdapter, Message message, int mode) {
        this.mode = mode;
        this.owner = messageAdapter;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.onIconClick(this.message);
                return;
            case 1:
                this.owner.onImageClick(this.message);
                return;
            default:
                this.owner.onImageClick(this.message);
                return;
        }
    }
}
