package fr.melrovik.app.views

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's plain activities (those without the navigation host of
 * BaseFragmentActivity).
 */
abstract class BaseActivity : AppCompatActivity()
