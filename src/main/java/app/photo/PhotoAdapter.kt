/*
 * Shows photo URLs in fixed-size cells loaded by ImageLoader, and a tap opens UserPhotoActivity
 * with the whole list and the tapped index. The cell size comes from the adapter's itemWidth and
 * itemHeight, which is why PhotoHolder is an inner class.
 */
package app.photo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.global.zawa.user.detail.UserPhotoActivity
import com.kisskiss.tagged.R

class PhotoAdapter(val context: Context, val data: List<String>, val itemWidth: Int, val itemHeight: Int) : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {


    override fun onBindViewHolder(holder: PhotoHolder, pos: Int) {
        ImageLoader.loadImage(holder.coverView, data[pos], itemWidth, itemHeight)
    }


    /**
     * The second parameter is the view type, despite its name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): PhotoHolder {
        val holder = PhotoHolder(LayoutInflater.from(context).inflate(R.layout.detail_item_photo, parent, false))
        holder.itemView.setOnClickListener {
            if (data.isNotEmpty()) {
                // The position is read at click time, so it stays correct after items move. A
                // holder not bound to an item reports -1 and is ignored, and empty URLs are
                // ignored too.
                val position = holder.adapterPosition
                if (position >= 0 && data[position].isNotEmpty()) {
                    val intent = Intent(context, UserPhotoActivity::class.java)
                    intent.putExtra("list", data as ArrayList<String>)
                    intent.putExtra("index", position)
                    context.startActivity(intent)
                }
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return data.size
    }


    inner class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverView: SimpleDraweeView = view.findViewById(R.id.cover)!!

        init {
            itemView.apply {
                layoutParams.width = itemWidth
                layoutParams.height = itemHeight
            }
        }

    }

}
