/*
 * Subclasses BxJPushReceiverImpl, answering true from isGoToReleaseMain and leaving toGoYouMain
 * with an empty body.
 */
package cc.quanebex.tuku.jpush

import android.content.Context
import android.os.Bundle

import co.bxvip.sdk.jpush.BxJPushReceiverImpl

class JPushReceiver: BxJPushReceiverImpl() {

    override fun isGoToReleaseMain() = true

    override fun toGoYouMain(context: Context, bundle: Bundle?) {
    }
}
