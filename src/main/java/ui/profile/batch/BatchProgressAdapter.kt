/*
 * Shows a list of batch entries, each as a checkbox labelled with the batch name plus an action
 * button. The adapter keeps its own list and passes each entry and the current listener to the
 * view holder, which wires both widgets to that listener. When expanded is false, every row's
 * button is hidden.
 */
package ui.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.alicia.qcmiv.R
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(val expanded: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {
    @JvmField
    var items = arrayListOf<BatchProgressModel>()

    @JvmField
    var listener: BatchProgressListener? = null

    override fun getItemCount() = items.size

    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's list, then
     * redraws every row.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BatchProgressViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), expanded
    )

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // The listener is read here, so a listener set later only reaches rows bound afterwards.
        holder.bind(items[position], listener)
    }

    fun setListener(listener: BatchProgressListener) {
        this.listener = listener
    }

    interface BatchProgressListener {
        fun onActionClicked(batchId: Int, slugName: String, pos: Int, action: String)

        fun onSelected(isSelected: Boolean, slugName: String)
    }
}

class BatchProgressViewHolder(view: View, expanded: Boolean) : RecyclerView.ViewHolder(view) {
    private val check = view.findViewById<CheckBox>(R.id.check)!!
    private val action = view.findViewById<Button>(R.id.action)!!

    init {
        if (!expanded) action.visibility = View.GONE
    }

    fun bind(item: BatchProgressModel, listener: BatchProgressAdapter.BatchProgressListener?) {
        check.text = item.name
        // Reassigned on each bind so a recycled row reports the slug of the item it now shows.
        check.setOnCheckedChangeListener { _, isChecked -> listener?.onSelected(isChecked, item.slugName) }
        action.text = item.action
        action.setOnClickListener {
            // The position is read at click time, so it reflects any moves since binding.
            listener?.onActionClicked(item.batchId, item.slugName, bindingAdapterPosition, item.action)
        }
    }
}
