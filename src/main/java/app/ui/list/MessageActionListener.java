/*
 * Forwards a click on a message view to its MessageAdapter, passing the bound message along. Mode
 * 0 calls onMessageClick, and every other mode calls onVideoClick, including modes 1 and 2 that
 * the adapter uses.
 */
package app.ui.list;

import android.view.View;

import app.model.Message;

public final class MessageActionListener implements View.OnClickListener {
    public final int mode;
    public final MessageAdapter owner;
    public final Message message;

    public MessageActionListener(MessageAdapter messageAdapter, Message message, int mode) {
        this.mode = mode;
        this.owner = messageAdapter;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.onMessageClick(this.message);
                return;
            case 1:
                this.owner.onVideoClick(this.message);
                return;
            default:
                this.owner.onVideoClick(this.message);
                return;
        }
    }
}
