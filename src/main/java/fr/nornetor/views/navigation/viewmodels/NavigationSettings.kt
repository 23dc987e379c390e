/*
 * Holds the drawable icon, title and setting type for one navigation setting entry.
 */
package fr.nornetor.views.navigation.viewmodels

import androidx.annotation.DrawableRes

data class NavigationSettings(
  @DrawableRes val iconId: Int,
  val title: String,
  val settingType: SettingType
)
