package com.global.zawa.home.popular

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The popular list's three-column grid (the item size in PopItemAdapter is a third of the screen).
 */
class HomePopLayoutManager(context: Context) : GridLayoutManager(context, 3)
