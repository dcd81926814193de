package com.brarovia.genie_again.signup

import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.activities.MainActivity
import org.json.JSONObject

/**
 * A number that was verified by SMS and given a password, then left sign-up part-way: the promo code step is skipped and
 * [steps] are done on the backend (e.g. saveEmail), after [before] (e.g. the first photo and selfie, which the app takes before email and name). Starts MainActivity logged out and logs in through its phone login, which
 * resumes sign-up at the step the server's registrationCode names. Returns the activity and the user's token.
 */
fun resumeSignUp(phone: String, vararg steps: Pair<String, JSONObject>, before: (String) -> Unit = {}): Pair<MainActivity, String> {
    val login = TestBackend.post("auth/phone_Login",
        JSONObject().put("phone", phone).put("password", "pw-${phone.takeLast(3)}").put("authType", "phone"), "stub-phone:$phone")
    val token = login.getJSONObject("token").getString("accessToken")
    TestBackend.post("promoCode/skip", JSONObject(), token)
    before(token)
    for ((path, body) in steps) TestBackend.post(path, body, token)
    val main = startMain().get()
    main.authTypee = "phone"
    main.checkSavedStateFromServer("Bearer stub-phone:$phone",
        JSONObject().put("phone", phone).put("password", "pw-${phone.takeLast(3)}").put("authType", "phone"))
    return main to token
}

/** The step the backend would resume [phone] at now (its registrationCode on a password login). */
fun registrationCode(phone: String): String =
    TestBackend.post("auth/LoginAuth", JSONObject().put("phone", phone).put("password", "pw-${phone.takeLast(3)}"))
        .getString("registrationCode")

/** The email step done on the backend, for resuming at the name step. */
fun emailSaved(phone: String) = "users/saveEmail" to JSONObject().put("email", "u${phone.takeLast(4)}@mail.test")

/** A real PNG of one colour, as a camera or gallery gives. */
fun pngBytes(rgb: Int = 0x336699): ByteArray {
    val img = java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 40) for (y in 0 until 40) img.setRGB(x, y, rgb)
    return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
}

/** The first photo and the selfie uploaded on the backend, as the photo and selfie steps do, for resuming past them. */
fun uploadPhoto(token: String) = listOf("uploadProtoImage", "selfie").forEach { path ->
    val b = "b0undary"
    val body = java.io.ByteArrayOutputStream()
    body.write("--$b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray())
    body.write(pngBytes())
    body.write("\r\n--$b--\r\n".toByteArray())
    val req = java.net.http.HttpRequest.newBuilder(java.net.URI.create("https://prod.app.example/v1/proto/$path"))
        .POST(java.net.http.HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()))
        .header("Content-Type", "multipart/form-data; boundary=$b").header("Authorization", "Bearer $token").build()
    val res = java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString())
    if (res.statusCode() != 200) throw AssertionError("$path -> ${res.statusCode()} ${res.body()}")
}

/** The name step done on the backend, for resuming at the photos/profile step. */
fun nameSaved(name: String = "Rae") = "users/saveConstantUserInfo" to
    JSONObject().put("name", name).put("age", "27").put("gender", "Female").put("showme_default", "Male")

/** The user as the backend holds them. */
fun backendUser(token: String): JSONObject = TestBackend.post("users/getSettings", JSONObject(), token).getJSONObject("user")
