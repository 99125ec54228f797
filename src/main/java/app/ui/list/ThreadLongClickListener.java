/*
 * Forwards a long press on a thread row to its adapter and returns the handler's result, which
 * tells Android whether the press was consumed. Mode 0 casts the owner to MessageThreadAdapter,
 * and any other mode casts it to MessageThreadListAdapter.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MessageThread;

public final class ThreadLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final MessageThread thread;

    public ThreadLongClickListener(RecyclerView.Adapter adapter, MessageThread messageThread, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.thread = messageThread;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                return ((MessageThreadAdapter) this.owner).onThreadLongClick(this.thread);
            default:
                return ((MessageThreadListAdapter) this.owner).onThreadLongClick(this.thread);
        }
    }
}
