/*
 * Wraps an ItemAdBinding so that the ad row's container can be reached through a BaseViewHolder.
 */
package k.q.a.m.material

import com.photo.app.databinding.ItemAdBinding
import app.adapter.BaseViewHolder

class AdViewHolder(val binding: ItemAdBinding) : BaseViewHolder(binding.root)
