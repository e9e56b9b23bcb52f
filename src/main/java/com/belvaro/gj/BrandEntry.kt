package com.belvaro.gj

/**
 * One brand in the brand picker: id selects the brand's section, name and description are shown
 * on its card.
 */
data class BrandEntry(val id: String, val name: String, val description: String)
