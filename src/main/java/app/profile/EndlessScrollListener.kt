package app.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list's scroll listener that knows its layout manager. */
open class EndlessScrollListener(protected val manager: LinearLayoutManager) : RecyclerView.OnScrollListener()
