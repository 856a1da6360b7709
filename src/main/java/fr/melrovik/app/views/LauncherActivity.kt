package fr.melrovik.app.views

import android.content.Intent
import android.os.Bundle
import injection.Injector

class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        // Launch the activity responsible for the Melrovik navigation, with the link it was started with
        super.startActivity(Intent(this, MelrovikActivity::class.java).setData(intent?.data))
        // Finishing keeps this launcher off the back stack once MelrovikActivity is shown.
        finish()
    }

}
