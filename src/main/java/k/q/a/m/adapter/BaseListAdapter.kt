/*
 * Local aliases for the app.adapter list adapter and its item-click listener.
 */
package k.q.a.m.adapter

import app.adapter.DataAdapter
import app.adapter.OnItemClickListener

typealias BaseListAdapter<VH, T> = DataAdapter<VH, T>

typealias ItemClickCallback<T> = OnItemClickListener<T>
