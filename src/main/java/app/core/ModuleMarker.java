/*
 * Empty class whose annotation flags this module for data binding.
 */
package app.core;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class ModuleMarker {

}
