// Stand-in for firebase-dynamic-links-ktx, which no registry here serves: the Firebase.dynamicLinks property.
// The served firebase-dynamic-links 18.0.0 cannot answer here (its instance needs an initialised FirebaseApp,
// which needs google-services values this build lacks, and it resolves links through Play services), so the
// property gives a FirebaseDynamicLinks that reads the link from the opening intent itself.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = IntentDynamicLinks

/**
 * Answers at once. The deep link is the "link" parameter of a long Dynamic Link
 * (https://x.page.link/?link=<deep link>&...), otherwise the URI itself; no URI gives a null result,
 * as when an app is opened without a link. Short links are not resolved.
 */
private object IntentDynamicLinks : FirebaseDynamicLinks() {

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> {
        val uri = intent.data ?: return Tasks.forResult(null)
        return getDynamicLink(uri)
    }

    override fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData> {
        val deepLink = if (dynamicLinkUri.isHierarchical) dynamicLinkUri.getQueryParameter("link") else null
        return Tasks.forResult(LinkData(deepLink ?: dynamicLinkUri.toString()))
    }

    override fun createDynamicLink(): DynamicLink.Builder =
        throw UnsupportedOperationException("Creating Dynamic Links needs the Firebase service")
}

private class LinkData(deepLink: String) : PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null)
