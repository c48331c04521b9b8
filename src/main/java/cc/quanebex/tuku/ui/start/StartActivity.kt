/*
 * Start screen on BxStartActivityImpl whose toYourMainActivity hook opens ContentActivity.
 */
package cc.quanebex.tuku.ui.start

import android.content.Intent

import cc.quanebex.tuku.ui.main.ContentActivity

import co.bxvip.sdk.ui.BxStartActivityImpl

class StartActivity: BxStartActivityImpl() {
    override fun toYourMainActivity() {
        startActivity(Intent(this, ContentActivity::class.java))
        // Finishing takes this screen off the back stack, so Back from ContentActivity won't
        // return here.
        finish()
    }
}
