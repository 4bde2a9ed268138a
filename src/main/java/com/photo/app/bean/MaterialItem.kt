package com.photo.app.bean

/**
 * An entry of the material grid.
 */
interface MaterialItem
