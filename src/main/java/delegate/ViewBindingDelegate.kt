/*
 * Adapts a view binding to an AdapterDelegate over a list of T. The on function picks the rows
 * this delegate draws, binding makes the views, and initializerBlock runs once per new holder to
 * register its bind and recycle callbacks, which RecyclerView later triggers.
 */
package delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate for the items of type I in a list of T, drawn with a view binding; the
 * [initializerBlock] runs once per view holder and sets what happens on bind and on recycle.
 */
class ViewBindingDelegate<I : T, T, VB : ViewBinding>(
    private val binding: (LayoutInflater, ViewGroup) -> VB,
    private val on: (T, List<T>, Int) -> Boolean,
    private val initializerBlock: Holder<I, VB>.() -> Unit,
    private val layoutInflater: (ViewGroup) -> LayoutInflater,
) : AdapterDelegate<List<T>>() {
    class Holder<I, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        private var boundItem: Any? = null
        private var bindBlock: (List<Any>) -> Unit = {}
        private var recycledBlock: () -> Unit = {}

        /**
         * This is an unchecked cast. It holds null until the first bind, and it is the right type
         * only because on returned true for that row.
         */
        @Suppress("UNCHECKED_CAST")
        val item: I
            get() = boundItem as I

        val context: Context
            get() = itemView.context

        /**
         * Each call replaces the earlier block; only the last one registered runs, and the same
         * holds for onViewRecycled.
         */
        fun onBind(block: (payloads: List<Any>) -> Unit) {
            bindBlock = block
        }

        fun onViewRecycled(block: () -> Unit) {
            recycledBlock = block
        }

        /**
         * Stores the item first so the block can read item. Payloads is empty for a full rebind.
         */
        internal fun bind(item: Any?, payloads: List<Any>) {
            boundItem = item
            bindBlock(payloads)
        }

        internal fun recycled() = recycledBlock()
    }

    override fun isForViewType(items: List<T>, position: Int) = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder<I, VB>(binding(layoutInflater(parent), parent)).apply(initializerBlock)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as Holder<I, VB>).bind(items[position], payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as Holder<*, *>).recycled()
    }
}
