/*
 * Wraps an ItemMaterialBinding so that MaterialAdapter can reach the image, badge and newest
 * views.
 */
package k.q.a.m.material

import com.photo.app.databinding.ItemMaterialBinding
import app.adapter.BaseViewHolder

class MaterialViewHolder(val binding: ItemMaterialBinding) :
    BaseViewHolder(binding.root)
