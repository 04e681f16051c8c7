/*
 * Shows a list of drawable resource ids as full-size pages, one ImageView per item;
 * onCreateViewHolder builds a bare ImageView and onBindViewHolder sets the resource for that
 * position.
 */
package app.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerAdapter(val bannerPics: List<Int>) : RecyclerView.Adapter<BannerAdapter.BannerHolder>() {


    override fun onBindViewHolder(holder: BannerHolder, pos: Int) {
        with((holder.itemView as ImageView)) {
            setImageResource(bannerPics.get(pos))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BannerHolder {
        return BannerHolder(ImageView(parent.context).apply {
            // -1 is MATCH_PARENT for both sides, so each image fills the RecyclerView.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        })
    }

    override fun getItemCount(): Int {
        return bannerPics.size
    }


    class BannerHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView)

}
