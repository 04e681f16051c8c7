package com.global.zawa.home.nearby

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The nearby list: one user (or ad) card a row.
 */
class HomeNearbyLayoutManager(context: Context) : LinearLayoutManager(context)
