/*
 * Holds the app's shared string keys, server endpoint paths and request codes in one companion
 * object, along with some process-wide mutable state and two regex checks for email addresses and
 * phone numbers. Kotlin callers read every member as AppConstants.NAME. Java callers see const
 * values as static fields on AppConstants and reach the rest through AppConstants.Companion. Const
 * values are copied into each caller when it is compiled. The var fields are single shared slots
 * that any code in the process can read and overwrite, with no locking in this class. The two
 * validators depend only on their own precompiled Pattern fields and build a fresh Matcher on each
 * call.
 */
package com.brarovia.genie_again.utils

import android.net.Uri
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.models.UserModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * An instance has no members of its own: every value and function lives in the companion object,
 * so callers never need an AppConstants instance.
 */
class AppConstants {
    /**
     * Property initializers here run in declaration order when the companion is first initialized.
     * That happens before any companion function can execute, so the two Pattern fields declared
     * at the end are ready before validateEmail or validatePhone runs. Reading a const member does
     * not trigger initialization, because its value is already copied into the caller.
     */
    companion object {

        /**
         * Zero is also the default value of an uninitialized Int field, so a code that was never
         * assigned compares equal to NULL_CODE.
         */
        const val NULL_CODE = 0
        /**
         * Same number as the HTTP success status. Comparisons against it are plain Int equality,
         * so any other status, including another 2xx value such as 201, does not equal it.
         */
        const val SUCCESS_CODE = 200
        /**
         * Kept distinct from the 1001 to 1006 codes further down, so one result callback can tell
         * a camera result apart from the permission results by this number alone.
         */
        const val CAMERA_REQUEST_CODE = 10020
        /**
         * Process-wide mutable flag. It starts false on every process start and keeps whatever was
         * last written until the process ends; nothing in this class persists it.
         */
        var DELETE_STATUS = false
        /**
         * Declared as val rather than const val, as are the following strings through PIC6. These
         * values are not copied into callers, and Java reads them through companion getters such
         * as AppConstants.Companion.getPIC1() rather than through static fields.
         */
        val GET_MY_DATA_FROM_SERVER = "get_my_data_from_server"
        val DEVICE_TOKEN_UPDATED = "DEVICE_TOKEN_UPDATED"
        /**
         * Each PICn value is the same text as its constant name, PIC1 through PIC6. APPROVED,
         * declared among them, is an unrelated value.
         */
        val PIC1 = "PIC1"
        val APPROVED = "APPROVED"
        val PIC2 = "PIC2"
        val PIC3 = "PIC3"
        val PIC4 = "PIC4"
        val PIC5 = "PIC5"
        val PIC6 = "PIC6"
        /**
         * Both the reference and the list are mutable. Code can either replace the whole list or
         * change its contents, and every other reader in the process sees the result. ArrayList is
         * not synchronized, so reads and writes from different threads need coordination by the
         * callers.
         */
        var USER_LIST_TO_PASS: ArrayList<UserModel> = ArrayList()
        /**
         * Starts as the text [], an empty array in JSON notation, rather than as an empty string.
         * USER_LIST2_STRING_TO_PASS on the next line is a separate slot that starts the same way,
         * and writing one does not change the other.
         */
        var USER_LIST_STRING_TO_PASS: String = "[]"
        var USER_LIST2_STRING_TO_PASS: String = "[]"
        /**
         * Static nullable reference to an activity. It is null until some code assigns it, so
         * every read must handle null. Whatever activity it holds stays reachable for as long as
         * this field keeps the reference.
         */
        var mainActivity: MainActivity? = null
        /**
         * Null at process start. It holds a Uri from the moment some code sets it until it is
         * overwritten, and nothing in this class clears it.
         */
        var imageUri: Uri? = null
        const val XAUTHTOKEN = "x-auth"
        /**
         * As a compile-time constant, this Boolean is inlined wherever it is read. Changing it
         * only takes effect in code that is rebuilt afterward, and branches guarded by it can be
         * folded away by the compiler.
         */
        const val PRODUCTION =true
        const val uuid="uuid"
        /**
         * Root for BASE_URL through BASE_URL_4, SERVER_URL and, through BASE_URL_3, WISH_BASE_URL,
         * all built from it at compile time. Editing it moves all of them together. SOCKET_URL and
         * PREFIX are separate literals and do not follow it.
         */
        const val MAIN_URL_ = "https://prod.sampleapp.example"
        /**
         * Ends in a slash. A slash-free relative path such as API_LOGIN placed after it by plain
         * concatenation gives MAIN_URL_ followed by /v1/auth/login.
         */
        const val BASE_URL = MAIN_URL_+"/v1/auth/"
        /**
         * BASE_URL_2, BASE_URL_3 and BASE_URL_4 hold the identical string, MAIN_URL_ plus /v1/, so
         * code using any of them reaches the same root. Editing one of them leaves the other two
         * unchanged; WISH_BASE_URL follows BASE_URL_3 only.
         */
        const val BASE_URL_2 = MAIN_URL_+"/v1/"
        const val BASE_URL_3 =MAIN_URL_+ "/v1/"
        const val BASE_URL_4 = MAIN_URL_+"/v1/"
        /**
         * Unlike the BASE_URL values, this has no trailing slash. Paths that already begin with
         * /v1/, such as FETCH_LATEST_CREDITS, give a single /v1/ segment when appended to it by
         * concatenation.
         */
        const val SERVER_URL = MAIN_URL_
        const val SOCKET_URL = "https://sockets-prod.sampleapp.example"
        const val PREFIX = "https://links.sampleapp.example"
        const val NOTE_COFFEE_URL ="https://coffee-partner.example/locations"
        const val MY_FB_PAGE = "https://www.facebook.com/SampleApp"
        const val MY_INSTA_PAGE = "https://www.instagram.com/sampleapp"
        const val MY_TIKTOK_PAGE = "https://www.tiktok.com/@sampleapp?lang=en"
        /**
         * Format template with one %s slot. String.format(GRAPH_PATH_PHOTOS, "123") gives
         * /123/photos. Passing no argument throws MissingFormatArgumentException.
         */
        const val GRAPH_PATH_PHOTOS = "/%s/photos"
        /**
         * From here on most values are plain names. Wherever one is used as a stored or
         * transmitted key, the text is what counts. Renaming the Kotlin constant changes nothing
         * at runtime, but editing its text means entries already written under the old text are no
         * longer matched.
         */
        const val USER_IMAGES_ARRAY = "USER_IMAGES_ARRAY"
        const val FB_ACCESS_TOKEN = "FB_ACCESS_TOKEN"
        const val GOOGLE_ACCESS_TOKEN = "GOOGLE_ACCESS_TOKEN"
        const val ON = "ON"
        const val OFF = "OFF"
        const val PROFILE_IMAGE = "PROFILE_IMAGE"
        const val REJECTED_IMAGE_URL= "REJECTED_IMAGE_URL"
        const val EMAIL = "EMAIL"
        const val PASSWORD = "PASSWORD"
        const val GID = "GID"
        const val DEVICE_TOKEN = "DEVICE_TOKEN"
        /**
         * These three values are camelCase, unlike the upper-case keys around them. String
         * matching is case-sensitive, so only exactly newMatch, newRequest and newMessages compare
         * equal.
         */
        const val NEW_MATCH = "newMatch"
        const val NEW_REQUEST = "newRequest"
        const val NEW_MESSAGES = "newMessages"
        const val _ID = "_ID"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val START_CORE = "START_CORE"
        const val STOP_SERVICE = "STOP_SERVICE"
        const val SOURCE = "SOURCE"
        const val USER_ID = "USER_ID"
        /**
         * SHOW_TEXT and MESSAGE hold chat_text and chat_notify, which do not echo the constant
         * names. Search for those values, not the names, when tracing where they are matched.
         */
        const val SHOW_TEXT = "chat_text"
        const val MESSAGE = "chat_notify"
        const val RECEIVER_ID = "RECEIVER_ID"
        const val SENDER_ID = "SENDER_ID"
        /**
         * Relative endpoint paths like this one have no leading slash, so they land directly after
         * whichever slash-terminated base precedes them. The mixed-case OtpVerify segment is kept
         * exactly as written.
         */
        const val OTP_VERIFICATION = "verify/OtpVerify"
        const val ALL_USERS = "users/allUser"
        const val ALL_USER_MATCH="users/allUserMatch"
        /**
         * Holds the same text as display_name_as declared much further down, so either constant
         * yields the identical string.
         */
        const val DISPLAY_NAME_AS = "display_name_as"
        const val SHOW_ME = "SHOW_ME"
        const val GENDER_PREF = "gender_pref"
        const val PROFILE_PERCENTAGE = "PROFILE_PERCENTAGE"
        const val FILTERS = "FILTERS"
        /**
         * Ends in a slash, so an id appended directly completes the path; appending abc gives
         * users/getSingleUser/abc. REVEAL_PROFILE_URL and UNREVEAL_PROFILE_URL below follow the
         * same pattern.
         */
        const val USER_DETAILS_BY_ID = "users/getSingleUser/"
        const val FIRST_TIME_ENTRY = "FIRST_TIME_ENTRY"
        const val MATCH_LIST = "MATCH_LIST"
        const val NEW_MATCH_LIST = "NEW_MATCH_LIST"
        const val MATCH_PAGE = "MATCH_PAGE"
        const val SERVICE_RUNNING = "SERVICE_RUNNING"
        const val REQUEST_TESTING_DONE= "REQUEST_TESTING_DONE"
        const val IMAGE_TESTING_SCREEN= "IMAGE_TESTING_SCREEN"
        const val MANUAL_TESTING_DONE= "MANUAL_TESTING_DONE"
        const val KISMET_REQUEST_PAGE= "KISMET_REQUEST_PAGE"
        const val KISMET_SENT_REQUEST_PAGE= "KISMET_SENT_REQUEST_PAGE"
        const val NEARBY_ID = "NEARBY_ID"
        const val NEARBY_HISTORY = "NEARBY_HISTORY"
        const val NEARBY_COUNT = "NEARBY_COUNT"
        const val ALERT_SAME_LEAGUE = "ALERT_SAME_LEAGUE"
        const val LOGGED_IN = "LOGGED_IN"
        const val TOP10_VIDEOS = "TOP10_VIDEOS"
        const val KISMET_VISIBILITY = "KISMET_VISIBILITY"

        const val SEND_PENDING_USERS = "SEND_PENDING_USERS"
        const val PENDING_USERS = "PENDING_USERS"
        const val CLEAR_KISMET_RESTRICTED = "CLEAR_KISMET_RESTRICTED"
        const val LEFT_SWIPED_USERS = "LEFT_SWIPED_USERS"
        const val RIGHT_SWIPED_USERS = "RIGHT_SWIPED_USERS"


        /**
         * The values drop the MANUAL_ prefix the constant names carry: AI_STATUS and MTURK_STATUS.
         */
        const val MANUAL_AI_STATUS = "AI_STATUS"
        const val MANUAL_MTURK_STATUS = "MTURK_STATUS"
        const val MTURK_HITID = "MTURK_HITID"

        const val CACHED_CRUSH_REQ_USERS = "CACHED_CRUSH_REQ_USERS"
        const val RELOAD_CRUSH_REQ_USERS = "RELOAD_CRUSH_REQ_USERS"
        const val CACHED_USERS = "CACHED_USERS"
        const val USER_LAST_SEEN_ARRAY = "USER_LAST_SEEN_ARRAY"
        const val KISMET_REQ_CONV_STARTERS = "KISMET_REQ_CONV_STARTERS"
        const val POST_MATCH_CONV_STARTERS = "POST_MATCH_CONV_STARTERS"
        const val EDIT_PROFILE_CHECKS = "EDIT_PROFILE_CHECKS"
        const val SELFIE_POSE_URL = "SELFIE_POSE_URL"
        const val WISH_CRUSH_MESSAGE_TIP = "WISH_CRUSH_MESSAGE_TIP"
        const val LEFT_SWIPE_FROM = "LEFT_SWIPE_FROM"
        const val RIGHT_SWIPE_FROM = "RIGHT_SWIPE_FROM"
        const val FREE_FETCHES_COUNT = "FREE_FETCHES_COUNT"
        const val PURCHASED_FETCHES_COUNT = "PURCHASED_FETCHES_COUNT"
        const val SWIPES_COUNT = "SWIPES_COUNT"
        const val KISMET_LIVE = "users/kismetLive"
        const val DECIDE_LATER = "users/decideLater"
        const val REVEAL_PROFILE_URL = "users/reveal/"
        const val UNREVEAL_PROFILE_URL = "users/unreveal/"
        /**
         * Same text as HIDE_UNHIDE_MATCH_API further down. The two constants are independent, so
         * editing one does not change the other.
         */
        const val HIDE_USER = "automatic/matchKeysUpdate"
        const val REVEAL_FROM = "REVEAL_FROM"
        const val REVEAL_TO = "REVEAL_TO"
        const val CLEAR_ALL = "CLEAR_ALL"
        /**
         * From here many values are lower-case text that differs from the constant name. For
         * example, GENDER_EXP_TIME holds all_gender_request_schedule_time. Look up the value, not
         * the name, when comparing with data from elsewhere.
         */
        const val GENDER_EXP_TIME = "all_gender_request_schedule_time"
        const val GENDER_CREDIT = "all_gender_credit"
        const val ALL_GENDER_SCHEDULED = "ALL_GENDER_SCHEDULED"
        const val BALANCE_TO_BE_DEDUCTED = "BALANCE_TO_BE_DEDUCTED"
        const val QR_SCANNER_API = "qr"
        const val API_SEND_KISMET = "automatic/message"
        const val GET_ALL_KISMET_REQ = "automatic/pendingRequests"
        const val GET_SENT_KISMET_REQ = "automatic/sentRequests"
        const val KISMET_RES = "automatic/messageAction"
        const val EXCEED_SINGLE_SWIPE_INTERVAL = "EXCEED_SINGLE_SWIPE_INTERVAL"
        const val CHECK_KISMET_CONN = "CHECK_KISMET_CONN"
        const val CHECK_FINGERPRINT = "CHECK_FINGERPRINT"
        const val CHECK_KISMET_OVERWRITE = "CHECK_KISMET_OVERWRITE"
        const val HIDE_MY_PROFILE = "HIDE_MY_PROFILE"
        const val KISMET_CONN_ON = "KISMET_CONN_ON"
        const val KISMET_CONN_OFF = "KISMET_CONN_OFF"
        const val HIDE_MY_PROFILE_ON = "HIDE_MY_PROFILE_ON"
        const val HIDE_MY_PROFILE_OFF = "HIDE_MY_PROFILE_OFF"
        const val VIEW_MY_PROFILE = "view_my_profile"
        const val REVEAL_PROFILE = "REVEAL_PROFILE"
        const val KISMET_AGE_FILTER = "KISMET_AGE_FILTER"
        const val WISH_INTRO_COMPLETED = "WISH_INTRO_COMPLETED"
        const val KISMET_INTRO_COMPLETED = "KISMET_INTRO_COMPLETED"
        /**
         * Starts with a slash, as do COMP_CLICK, PUSH_OPINIONS, GET_ALL_SWIPES and several other
         * paths here, while most relative paths do not. When such a path is joined by plain
         * concatenation to a base that ends in a slash, the result has two slashes in a row. The
         * base a path is paired with has to match its form.
         */
        const val ALL_MATCHES = "/automatic/message/friendsListV2"
        const val COMPARE_IMAGES = "proto/compareImages"
        const val SAVE_NAME_GENDER = "users/saveConstantUserInfo"
        const val CREATE_USER = "image/updateProfile"
        const val ALREADY_ACTIONED = "ALREADY_ACTIONED"
        const val IMAGE_QUALITY = "IMAGE_QUALITY"
        const val HISTORY_BLINK = "HISTORY_BLINK"
        const val MANUAL_IMAGE = "MANUAL_IMAGE"
        const val DELETE_IMAGE = "proto/image"
        /**
         * Same text as FETCH_HISTORY declared further down.
         */
        const val HISTORY = "users/matchingUsersByIDs"

        const val API_WISH = "users/wish/getSuggestions"

        const val WISH_CRUSH_REQUEST ="WISH_CRUSH_REQUEST"
        const val HISTORY_LIST = "HISTORY_LIST"
        const val WISH_VIEW_USERS = "WISH_VIEW_USERS"
        const val API_UPDATE_PROFILE = "me/update"
        const val API_WISH_FLOW = "me/wish"
        const val DELETE_USER = "users/DeleteUser"
        /**
         * Defined from BASE_URL_3, so editing BASE_URL_3 or MAIN_URL_ changes this value too.
         * Editing BASE_URL_2 or BASE_URL_4 does not.
         */
        const val WISH_BASE_URL = BASE_URL_3
        /**
         * Not the same string as API_LOGIN_PHONE: this is phone_Login, and that one is phoneLogin,
         * differing by an underscore and by case.
         */
        const val CHECK_NUMBER = "phone_Login"
        const val LAST_WISH_SHOWCASE_TIME = "LAST_WISH_SHOWCASE_TIME"
        const val LAST_HISTORY_SHOWCASE_TIME = "LAST_HISTORY_SHOWCASE_TIME"
        const val KISMET_LAST_SHOWCASE_TIME = "KISMET_LAST_SHOWCASE_TIME"
        const val LAST_KISMET_TUTORIAL_TOAST_SHOWCASE_TIME = "LAST_KISMET_TUTORIAL_TOAST_SHOWCASE_TIME"


        const val COUNTRY_FILTER = "country_filter"
        const val MAX_DISTANCE = "max_distance"
        const val SEND_SWIPES = "swipe/sendSwipes"
        const val UPDATE_LAST_SEEN = "users/updateLastSeen"
        const val COMP_CLICK = "/swipe/compatibilityClick"
        const val PUSH_OPINIONS = "/opinion/swipe"
        const val API_FETCH = "swipe/updateFetch"
        const val ALL_NEW_STATUS = "swipe/allnewstatuses"
        const val LAST_BACKGROUND_PERMISSION_TIME = "LAST_BACKGROUND_PERMISSION_TIME"
        const val API_GET_CHAT_INFO = "chat/getChatInfo"
        const val LAST_LOCATION_TIME = "LAST_LOCATION_TIME"
        const val INSTA_USER_ID = "insta_user_id"
        const val INSTA_USER_TIMESTAMP = "insta_user_time_stamp"
        const val INSTA_IMAGE_UPLOAD = "insta/update"
        /**
         * Carries its own /v1/ prefix, as do FETCH_LATEST_CREDITS, MARKETING_API, FETCH_OFFERS and
         * FETCH_CRUSH_REQUESTS_LATEST. Concatenated after SERVER_URL it gives one /v1/ segment.
         * Placed after a BASE_URL value, which already ends in /v1/, the version segment would
         * appear twice.
         */
        const val API_INSTA_LINKS_EXPIRED = "/v1/insta/imageExpired"
        const val UPDATE_LOCATION = "users/updateHistoryLocation"
        const val UPDATE_SHOWTIME = "users/updateHistoryTime"
        const val LOC_TIME = "users/viewhistorylocation"
        const val FETCH_VIDEOS = "FETCH_VIDEOS"
        const val WHATS_NEW_VIDEOS  = "WHATS_NEW_VIDEOS"
        const val EXPLAINER_VIDEOS  = "EXPLAINER_VIDEOS"
        const val FAQ_VIDEOS  = "FAQ_VIDEOS"
        const val REAL_LIFE_VIDEOS  = "REAL_LIFE_VIDEOS"
        const val SWIPE_VIDEOS  = "SWIPE_VIDEOS"
        const val CRUSH_VIDEOS  = "CRUSH_VIDEOS"
        const val FETCH_YOUTUBE_VIDEOS = "video/getAll"
        const val HISTORY_SHOWCASE = "HISTORY_SHOWCASE"
        const val HISTORY_SCHEDULE = "HISTORY_SCHEDULE"
        const val KISMET_SHOWCASE = "KISMET_SHOWCASE"
        const val CRUSH_REQ_TUTORIAL_SHOWN = "CRUSH_REQ_TUTORIAL_SHOWN"
        const val WISH_SETTINGS_SHOWCASE = "WISH_SETTINGS_SHOWCASE"
        const val WISH_SHOWCASE = "WISH_SHOWCASE"
        const val KISMET_REQUEST_SENT = "KISMET_REQUEST_SENT"
        const val KISMET_REQUEST_REC = "KISMET_REQUEST_REC"
        const val FETCH_LATEST_CREDITS = "/v1/credits/get"
        const val UPDATE_NOTIFICATION_STATUS = "notification/updateStatus"
        const val WOMEN_INFO_RS = "women_info_rs"
        const val CHAT_SEARCH_API = "chat/searchV2"
        const val TO_BE_FETCHED_POSITION = "TO_BE_FETCHED_POSITION"
        const val TO_BE_FETCHED = "TO_BE_FETCHED"
        const val TO_BE_FETCHED_TYPE = "TO_BE_FETCHED_TYPE"
        const val UNMATCH_USER = "automatic/unMatchUser"
        const val DELIVER_RECEIPT = "message/deliverReceipt"
        /**
         * Same text as MUTED_USERS_API further down. The two are separate constants.
         */
        const val FETCH_MUTED_USERS = "users/getblockedusers"
        const val WISH_RIGHT_SWIPED_USERS = "WISH_RIGHT_SWIPED_USERS"
        const val WISH_RIGHT_SWIPE_FROM = "WISH_RIGHT_SWIPE_FROM"
        const val WISH_LEFT_SWIPED_USERS = "WISH_LEFT_SWIPED_USERS"
        const val WISH_AUTO_LEFT_SWIPED_USERS = "WISH_AUTO_LEFT_SWIPED_USERS"
        const val BANNED_USER = "BANNED_USER"
        const val HIDE_MY_PROFILE_IN_WISH = "hide_my_profile_in_wish"
        const val HIDE_MY_PROFILE_IN_WISH_CREDIT = "hide_my_profile_in_wish_credit"
        const val AGE_END = "age_end"
        const val AGE_START = "age_start"
        const val TUTORIAL_TOP_TEN_SHOWN = "TUTORIAL_TOP_TEN_SHOWN"
        const val TUTORIAL_TOP_TEN_DESIRABLE_SHOWN = "TUTORIAL_TOP_TEN_DESIRABLE_SHOWN"
        const val PURCHASE_TOP_TEN = "top10/purchase"
        const val GET_TOP_TEN = "top10/get"
        const val GET_HISTORY_COUNT = "users/getHistoryCount"
        const val SUBSCRIPTION_PURCHASE = "subscription_purchase"
        const val WISH_COMPATIBILITY = "WISH_COMPATIBILITY"
        const val ADV_MODE = "ADV_MODE"
        const val CHANGE_SCAN_ADV_MODE = "CHANGE_SCAN_ADV_MODE"
        const val WE_MET_DATA = "WE_MET_DATA"
        const val HISTORY_THUMBNAILS = "/users/getHistoryImages"
        /**
         * The text in this group differs from the names. DELAY_EXP_TIME holds
         * allmatch_schedule_time, and HISTORY_EXP_TIME holds allow_history.
         */
        const val DELAY_EXP_TIME   = "allmatch_schedule_time"
        const val DELAY_CREDIT  = "credits_for_allmatch_delay"
        const val DELAY_AUTORENEW = "auto_renew"
        const val DELAY_SCHEDULED = "allmatch_schedule"
        const val HISTORY_EXP_TIME   = "allow_history"
        const val HISTORY_CREDIT  = "history_credit"
        const val HISTORY_AUTO_RENEW = "history_auto_renew"
        const val HISTORY_SCHEDULED = "historyschedule"
        const val SAVE_SWIPES_CREDIT = "users/swipesCredits"

        /**
         * The login paths here are relative and slash-free. After BASE_URL, which ends in
         * /v1/auth/, API_LOGIN_FB gives a path ending /v1/auth/facebook. API_LOGIN_OPTIONS is
         * different: it begins with /auth/ and so already contains the auth segment that BASE_URL
         * ends with.
         */
        const val API_LOGIN = "login"
        const val API_LOGIN_OPTIONS = "/auth/getLoginKeys"
        const val API_LOGIN_PHONE = "phoneLogin"
        const val API_LOGIN_BY_MAIL = "apple"
        const val API_LOGIN_FB = "facebook"
        const val API_SIGN_UP = "signup"
        const val LOGOUT = "logout"
        const val CONFIRM_REFRESH_INDIVIDUAL = "CONFIRM_REFRESH_INDIVIDUAL"
        const val REFRESH_INDIVIDUAL  = "REFRESH_INDIVIDUAL"
        const val REFRESH  = "REFRESH"
        const val REGISTER_TOKEN = "users/savePushToken"
        const val MANUAL_TESTING_URL = "image/mturkListAssignments"
        const val KISMET_REQUEST = "kismet_request"
        const val DEFAULT_CRUSH_MSG   = "DEFAULT_CRUSH_MSG"
        const val DEFAULT_CHAT_MESSAGE= "DEFAULT_CHAT_MESSAGE"
        const val DEFAULT_CRUSH_FLAG ="DEFAULT_CRUSH_FLAG"
        const val DEFAULT_CHAT_FLAG= "DEFAULT_CHAT_FLAG"
        const val PROFILE_COMPLETED_PERCENTAGE = "PROFILE_COMPLETED_PERCENTAGE"
        const val GET_RCVD_LIKES = "users/getReceivedLikesV1"
        const val SAVE_SWIPES_CREDIT_NEW = "users/purchaseLikesV1"
        /**
         * Same text as total_filters_used declared further down.
         */
        const val USED_FILTERS_COUNT = "total_filters_used"
        const val TOTAL_FILTERS_AVAILABLE="total_filters_available"
        const val FETCH_INFO_CARDS="users/getAdvertData"
        const val FETCH_ADVERTS="advert/get"
        const val SEND_ADVERTS_CARDS_DATA="/advert/swipe"
        const val TOTAL_USERS_IN_MY_SEARCH="TOTAL_USERS_IN_MY_SEARCH"
        /**
         * Request codes 1001 to 1006 are all distinct, with BLUETOOTH_ENABLED taking 1004 between
         * the permission codes. A new code needs a number not already used here or by
         * CAMERA_REQUEST_CODE. For the AndroidX fragment result APIs, it must also stay below
         * 65536, as 10020 does.
         */
        const val BLUETOOTH_ENABLED = 1004
        const val CODE_PERMISSION_CAMERA = 1001
        const val CODE_PERMISSION_READ_EXTERNAL_STORAGE = 1002
        const val CODE_PERMISSION_BLUETOOTH = 1003
        const val CODE_PERMISSION_LOCATION = 1005
        const val CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 1006
        const val MUTED_USERS = "MUTED_USERS"
        const val FIRST_IMAGE_DELETED = "FIRST_IMAGE_DELETED"
        const val MUTED_USERS_API = "users/getblockedusers"
        const val API_SEND_CRUSH = "swipe/SendWishCrushRequest"
        const val UNMUTED_ARRAY  = "UNMUTED_ARRAY"
        const val LAST_HISTORY_PAGE  = "LAST_HISTORY_PAGE"
        const val LAST_HISTORY_TIME  = "LAST_HISTORY_TIME"
        /**
         * INSTA_STAUS and instaStatus on the next line hold the same text, instaStatus.
         */
        const val INSTA_STAUS = "instaStatus"
        const val instaStatus = "instaStatus"
        const val INSTA_STAUS_POPUP_SHOWN = "INSTA_STAUS_POPUP_SHOWN"
        const val DELAY_SETTING = "DELAY_SETTING"
        const val SHOW_INSTA_STATUS_POPUP = "SHOW_INSTA_STATUS_POPUP"
        const val HISTORY_PURCHASE = "users/purchaseHistory"
        const val SHOW_VIEW_PROFILE_ALERT = "SHOW_VIEW_PROFILE_ALERT"
        const val VIEW_PROFILE_ALERT_DELAY = "VIEW_PROFILE_ALERT_DELAY"
        const val EVENT_ALERT_DELAY = "EVENT_ALERT_DELAY"
        const val VIEW_PROFILE_ALERT_BODY = "VIEW_PROFILE_ALERT_BODY"
        const val CREDITS_SHOWCASE = "CREDITS_SHOWCASE"
        const val PENDING_MSG_QUEUE = "PENDING_MSG_QUEUE"
        const val API_MET_DATA = "alreadyMet/getOptions"
        const val IS_FREE_CRUSH_ON_WITHOUT_SUBSCRIPTION_COUNT = "is_free_crush_on_without_subscription_count"
        const val CRUSH_REQ_VIDEO = "CRUSH_REQ_VIDEO"
        const val SEND_CRUSH_REQ = "chat/sendCrush"
        const val SAVE_SETTING = "users/saveSettings"
        const val LOGIN_AUTH = "LoginAuth"
        const val anonymous_credit_required = "anonymous_credit_required"
        const val anonymous_credit_value = "anonymous_credit_value"
        const val CRUSH_REQ_COUNT = "CRUSH_REQ_COUNT"
        const val WISH_CRUSH_ALERT_DELAY = "WISH_CRUSH_ALERT_DELAY"
        const val EVENT_ALERT = "EVENT_ALERT"
        const val EVENT_ALERT_HEADER = "EVENT_ALERT_HEADER"
        const val EVENT_ALERT_BODY = "EVENT_ALERT_BODY"
        const val WISH_CRUSH_ALERT_BODY = "WISH_CRUSH_ALERT_BODY"
        const val SHOW_WISH_CRUSH_ALERT = "SHOW_WISH_CRUSH_ALERT"
        const val EVENT_ALERT_SHOW = "EVENT_ALERT_SHOW"
        const val EVENT_CRUSH_ALERT_SHOW = "EVENT_CRUSH_ALERT_SHOW"
        const val EVENT_CRUSH_ALERT = "EVENT_CRUSH_ALERT"
        const val EVENT_CRUSH_ALERT_HEADER = "EVENT_CRUSH_ALERT_HEADER"
        const val EVENT_CRUSH_ALERT_BODY = "EVENT_CRUSH_ALERT_BODY"
        const val EVENT_ALERT_AFTER_SWIPE = "EVENT_ALERT_AFTER_SWIPE"
        const val EVENT_CRUSH_ALERT_AFTER_SWIPE = "EVENT_CRUSH_ALERT_AFTER_SWIPE"
        const val EVENT_CRUSH_ALERT_DELAY = "EVENT_CRUSH_ALERT_DELAY"
        const val EVENT_EMAIL_ALERT_SHOW = "EVENT_EMAIL_ALERT_SHOW"
        const val EVENT_EMAIL_ALERT_BODY = "EVENT_EMAIL_ALERT_BODY"
        const val EVENT_EMAIL_ALERT_DELAY = "EVENT_EMAIL_ALERT_DELAY"
        const val EVENT_EMAIL_ALERT_HEADER = "EVENT_EMAIL_ALERT_HEADER"
        const val EVENT_EMAIL_ALERT_AFTER_SWIPE = "EVENT_EMAIL_ALERT_AFTER_SWIPE"
        const val MY_OPINIONS = "MY_OPINIONS"
        const val OFFER_REDEME = "offer/redeem"
        const val FETCH_OFFERS = "/v1/offer/getAll"
        const val GET_OPINIONS = "/opinion/getLatest"
        const val GET_ALL_OPINIONS = "/opinion/getOpinionsWithPage"
        const val PROMO_CODE_VALIDATION = "promoCode/validate"
        const val QJUMP_BOOST = "qjump/boost"
        const val SKIP_PROMO_CODE = "promoCode/skip"
        const val ALERT_ACKNOWLEDGE = "/swipe/acknowledgeInfoMessage"
        /**
         * Begins and ends with a slash, so appending an id gives /users/ followed by that id.
         */
        const val MY_DATA = "/users/"
        const val SHOW_TIME_EXIST = "show_time_exist"
        const val MTURK_URL = "proto/approveprofileimageHIT"
        const val CRUSH_REQUEST_ALLOWED_WITH_SUBSCRIPTION = "crush_request_allowed"
        const val CRUSH_REQUEST_ALLOWED_WITHOUT_SUBSCRIPTION = "crush_request_allowed_without_subscription"
        const val PROXIMITY_REQUEST  = "proximity_request"
        // FCM constants
        const val FROM_FIREBASE_PUSH   = "FROM_FIREBASE_PUSH"
        /**
         * Carries its own /v1/ prefix and a leading slash, unlike the slash-free relative paths
         * used with the BASE_URL values.
         */
        const val MARKETING_API                                      = "/v1/users/getMarketingMessages"
        /**
         * Same text as HIDE_USER declared earlier.
         */
        const val HIDE_UNHIDE_MATCH_API                              = "automatic/matchKeysUpdate"
        const val SAVE_EMAIL                                         = "users/saveEmail"
        const val PURCHASED_SUBS_ITEM="PURCHASED_SUBS_ITEM"
        const val PURCHASED_ITEM="PURCHASED_ITEM"

        const val MARKETING_OPTIONS = "MARKETING_OPTIONS"

        const val PHONE_NO="PHONE_NO"
        const val PREREGISTER_PHONE="preregister/phone"
        /**
         * The values auth_token and reg_code do not carry the TEMP_ part of the constant names.
         */
        const val TEMP_AUTH_TOKEN="auth_token"
        const val TEMP_REG_CODE ="reg_code"
        const val UPDATE_SUBS_PURCHASE ="subscription/purchaseAndroid"
        const val SUBSCRIBED_ITEM="SUBSCRIBED_ITEM"
        const val SUBS_EXPIRY="SUBS_EXPIRY"

        const val FINGERPRINT_ACCESS  = "FINGERPRINT_ACCESS"

        const val FETCH_CRUSH_REQUESTS_LATEST               =   "/v1/users/wish/getcrusheswithpage"
        const val COINS_DATA                =   "COINS_DATA"
        const val ADVNCD_FILTER_ALERT   = "ADVNCD_FILTER_ALERT"
        const val SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE   = "SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE"
        const val SHOW_INFO_CARDS_IN_SINGLE_MODE   = "SHOW_INFO_CARDS_IN_SINGLE_MODE"
        const val SHOW_INFO_CARDS_IN_CHOICE_MODE   = "SHOW_INFO_CARDS_IN_CHOICE_MODE"
        const val SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE   = "SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE"

        const val POPUP_BLOCKER   = "POPUP_BLOCKER"
        const val POPUP_BLOCKER_TYPE   = "POPUP_BLOCKER_TYPE"

        const val ADVNCD_FILTER_ALERT_SHOW_AFTER   = "ADVNCD_FILTER_ALERT_SHOW_AFTER"
        const val ADVNCD_FILTER_ALERT_FREE_SHOW_AFTER   = "ADVNCD_FILTER_ALERT_FREE_SHOW_AFTER"

        /**
         * Process-wide mutable flag, false at start. Nothing in this class resets it after any
         * interval, so any timing is entirely up to the code that writes it and clears it.
         */
        var alreadyCalledInLastTwoSec: Boolean = false

        const val show_same_league_percentage_on_match = "show_same_league_percentage_on_match"

        const val GET_MY_OPINIONS = "/opinion/getMy"
        const val GET_OPINIONS_EDIT_PROFILE = "/opinion/getOpinionsForEditProfile"
        const val kismet_tutorial_toast   = "kismet_tutorial_toast"
        const val CLICK_TO_UNDERSTAND_SHOW_AFTER   = "CLICK_TO_UNDERSTAND_SHOW_AFTER"
        /**
         * Same text as HISTORY declared earlier.
         */
        const val FETCH_HISTORY = "users/matchingUsersByIDs"
        const val QJUMP = "QJUMP"
        const val QJUMP_ACTIVE = "qjump_active"
        const val QJUMP_IS_PURCHASED = "qjump_is_purchased"
        const val QJUMP_PREVIOUS_LIKES = "qjump_previous_likes"
        const val QJUMP_CURRENT_LIKES = "qjump_current_likes"
        const val QJUMP_AVAILABLE = "qjump_available"
        /**
         * expire_in, expire_in_date and validity_time_in_seconds contain no qjump text in their
         * values, so searching stored data for qjump will not find them.
         */
        const val QJUMP_EXPIRE_IN = "expire_in"
        const val QJUMP_EXPIRE_IN_DATE = "expire_in_date"
        const val QJUMP_TIME_IN_SECONDS = "validity_time_in_seconds"
        const val QJUMP_SUBSCRIPTIONS = "subscriptions_qjump"
        const val QJUMP_COINS = "coins_qjump"
        const val QJUMP_PAY_AS_YOU_GO = "pay_as_you_go_qjump"
        const val QJUMP_DEFAULT_PURCHASE_SCREEN = "default_purchase_screen_qjump"
        const val RCVD_LIKE_BLINK_MATCHES = "received_like_blink_matches"
        const val QJUMP_SETTINGS ="qjump/settings"
        const val QJUMP_PURCHASE ="qjump/purchase"
        const val SUBSCRIPTION_ACTIVE = "subscription_active"
        const val DISCLOSED_LIKES_TUTORIAL_SHOWN = "DISCLOSED_LIKES_TUTORIAL_SHOWN"
        const val FETCH_DISCLOSED_UDERS="/users/getDisclosed"
        const val HAZY_SCHEDULED="hazy_schedule"
        const val HAZY_CREDIT="hazy_credit"
        const val HAZY_EXP_TIME="hazy_schedule_time"
        const val HAZY_AUTORENEW="hazy_pic_auto_renew"
        const val SETTINGS_CHANGED  = "SETTINGS_CHANGED"
        const val SHOWME_DEFAULT = "showme_default"
        const val RESTART_BLUETOOTH ="RESTART_BLUETOOTH"
        const val ALL_GENDER_AUTORENEW = "all_gender_request_auto_renew"
        const val FEMALE_GENDER_AUTORENEW = "female_gender_request_auto_renew"
        const val VISIBILITY_AUTORENEW = "visibility_auto_renew"
        const val VISIBILITY_CREDIT = "visibility_credit"
        const val VISIBILITY_SCHEDULED = "visibility_schedule"
        const val VISIBILITY_EXP_TIME = "visibility_schedule_time"

        /**
         * The credit names in this block mostly hold their own text. The visibility keys come in
         * tiers of 30, 60, 120 and 240, each with a required and a value string. A new tier needs
         * both strings.
         */
        const val all_gender_request = "all_gender_request"
        const val all_gender_request_charges = "all_gender_request_charges"
        const val visibility30_credit_required ="visibility30_credit_required"
        const val visibility30_credit_value = "visibility30_credit_value"
        const val visibility60_credit_required ="visibility60_credit_required"
        const val visibility60_credit_value = "visibility60_credit_value"
        const val visibility120_credit_required ="visibility120_credit_required"
        const val visibility120_credit_value = "visibility120_credit_value"
        const val visibility240_credit_required ="visibility240_credit_required"
        const val visibility240_credit_value = "visibility240_credit_value"
        const val history_charge_list = "history_charge_list"
        const val hide_wish_profile_charge_list = "hide_wish_profile_charge_list"
        const val kismet_disclose1_credit_required = "kismet_disclose1_credit_required"
        const val kismet_disclose20_credit_required = "kismet_disclose20_credit_required"
        const val kismet_disclose20_credit_value = "kismet_disclose20_credit_value"
        const val wish_disclose50_credit_required = "wish_disclose50_credit_required"
        const val wish_disclose1_credit_required = "wish_disclose1_credit_required"
        const val wish_disclose50_credit_value = "wish_disclose50_credit_value"
        const val ADVANCED_FILTERS_ENABLE = "advanced_filters_enable"
        const val ADVANCED_FILTERS_CREDIT = "advanced_filters_credit"
        const val ADVANCED_FILTERS_AUTO_RENEW = "advanced_filters_auto_renew"
        const val crush_request_credit_required = "crush_request_credit_required"
        const val kismet_request_credit_required = "kismet_request_credit_required"
        const val kismet_request_credit_value = "kismet_request_credit_value"
        const val SUBS_PLAN_NORMAL = "SUBS_PLAN_NORMAL"
        const val wish_fetch100_credit_required = "wish_fetch100_credit_required"
        const val wish_fetch100_credit_value = "wish_fetch100_credit_value"
        const val wish_fetch50_credit_required = "wish_fetch50_credit_required"
        const val wish_fetch50_credit_value = "wish_fetch50_credit_value"
        const val wish_fetch1_credit_required = "wish_fetch1_credit_required"
        const val wish_fetch1_credit_value = "wish_fetch1_credit_value"
        const val wish_fetch10_credit_required = "wish_fetch10_credit_required"
        const val wish_fetch10_credit_value = "wish_fetch10_credit_value"
        const val wish_location_credits_arr ="wish_location_credits_arr"
        const val max_swipes_in_a_day ="max_swipes_in_a_day"
        const val without_discount_RL ="without_discount_RL"
        const val free_swipes_in_a_day_renew_time ="free_swipes_in_a_day_renew_time"
        const val swipes_finished_today ="swipes_finished_today"
        const val credits_rec_doesnt_matter="credits_rec_doesnt_matter"
        const val credits_deducted_change_doesnt_matter="credits_deducted_change_doesnt_matter"
        const val reset_dislikes = "reset_dislikes"
        /*------------------------------------------ FILTERS ------------------------------------------*/
        const val selected_star  = "selected_star"
        /**
         * Each key in this block has a twin with a wish_filters_ prefix below. The two sets are
         * separate strings, so data stored under one set is not found under the other.
         */
        const val selected_relationship_status = "selected_relationship_status"
        const val selected_lives_in = "selected_lives_in"
        const val selected_country = "selected_country"
        const val selected_country_codes = "selected_country_codes"
        const val selected_edu  = "selected_edu"
        const val selected_religion =  "selected_religion"
        const val selected_ethnicity   = "selected_ethnicity"
        const val selected_kids   =  "selected_kids"
        const val selected_kids_status   = "selected_kids_status"
        const val selected_drinking = "selected_drinking"
        const val selected_smoking   = "selected_smoking"
        const val selected_pets   = "selected_pets"
        const val selected_exercise = "selected_exercise"
        const val selected_politics  = "selected_politics"
        const val selected_lookingfor   = "selected_lookingfor"
        const val selected_orientation  = "selected_orientation"

        const val wish_filters_selected_star  = "wish_filters_selected_star"
        const val wish_filters_selected_relationship_status = "wish_filters_selected_relationship_status"
        const val wish_filters_selected_lives_in = "wish_filters_selected_lives_in"
        const val wish_filters_selected_country = "wish_filters_selected_country"
        const val wish_filters_selected_country_codes = "wish_filters_selected_country_codes"
        const val wish_filters_selected_edu  = "wish_filters_selected_edu"
        const val wish_filters_selected_religion =  "wish_filters_selected_religion"
        const val wish_filters_selected_ethnicity   = "wish_filters_selected_ethnicity"
        const val wish_filters_selected_kids   =  "wish_filters_selected_kids"
        const val wish_filters_selected_kids_status   = "wish_filters_selected_kids_status"
        const val wish_filters_selected_drinking = "wish_filters_selected_drinking"
        const val wish_filters_selected_smoking   = "wish_filters_selected_smoking"
        const val wish_filters_selected_pets   = "wish_filters_selected_pets"
        const val wish_filters_selected_exercise = "wish_filters_selected_exercise"
        const val wish_filters_selected_politics  = "wish_filters_selected_politics"
        const val wish_filters_selected_lookingfor   = "wish_filters_selected_lookingfor"
        const val wish_filters_selected_orientation  = "wish_filters_selected_orientation"
        /**
         * Height appears only in the wish_filters_ set; the first set has no selected_height.
         * wish_filters_kids_status and wish_filters_relationship_status sit alongside the
         * selected_ forms as separate keys.
         */
        const val wish_filters_selected_height = "wish_filters_selected_height"
        const val wish_filters_kids_status = "wish_filters_kids_status"
        const val wish_filters_relationship_status = "wish_filters_relationship_status"
        /*-----------------------------END--------------------------------------------------------*/

        const val ADVERTS_DATA = "ADVERTS_DATA"
        /**
         * The two upload paths differ: proto/uploadProtoImage here and proto/uploadImage for the
         * edit-profile variant.
         */
        const val API_IMAGE_UPLOAD = "proto/uploadProtoImage"
        const val API_IMAGE_UPLOAD_EDIT_PROFILE = "proto/uploadImage"
        const val APP_RESTART = "app_restart"
        const val Default_coins_qjump_selected = "Default_coins_qjump_selected"
        const val Default_coins_selected = "Default_coins_selected"
        const val GET_ALL_SWIPES = "/swipe/allswipes"
        const val GET_CONVERSATION_ID = "chat/getConversationID"
        const val GET_CRUSH_REQUESTS = "users/wish/crushrequests"
        const val GET_DISCLOSED_LIKES = "automatic/message/getDisclosedLikes"
        const val GET_EDIT_PROFILE_DATA = "screen/getEditProfileData"
        const val GET_SERVER_TIME = "time/currentTime"
        const val HAZY_PIC = "HAZY_PIC"
        const val HIDE_MY_PROFILE_IN_WISH_AUTO_RENEW = "hide_my_profile_in_wish_auto_renew"
        /**
         * The value is kismet_request_accept, which does not echo the constant name.
         */
        const val MATCHES = "kismet_request_accept"
        const val MIN_IMAGE_MSG = "MIN_IMAGE_MSG"
        const val RL_SCREEN_ALERT = "rl_screen_alert"
        const val SAME_LEAGUE_POPUP_VIDEOS = "SAME_LEAGUE_POPUP_VIDEOS"
        const val SAME_LEAGUE_VIDEOS = "SAME_LEAGUE_VIDEOS"
        const val SAVE_EMAIL_PASSWORD = "saveEmailPassword"
        const val SCAN_MODE = "SCAN_MODE"
        const val SELECTED_WISH_SETTINGS = "SELECTED_WISH_SETTINGS"
        const val SHOW_CRUSH_CHARGE_POPUP = "SHOW_CRUSH_CHARGE_POPUP"
        const val SORT_BY = "SORT_BY"
        const val TEMP_APPROVE_STATUS = "TEMP_APPROVE_STATUS"
        const val TOP_10_CREDIT_VIDEOS = "TOP_10_CREDIT_VIDEOS"
        const val UPDATE_PURCHASE = "credits/purchase"
        const val UPDATE_PURCHASE_BULK = "credits/purchaseBulk"
        const val VERIFY_IMAGE_UPLOAD = "proto/selfie"
        const val WALLET_BALANCE = "wallet_balance"
        const val WISH_LAPSED_USERS = "WISH_LAPSED_USERS"
        const val about_me = "about_me"
        const val advanced_filters_button = "advanced_filters_button"
        const val advanced_filters_charge_list = "advanced_filters_charge_list"
        const val allmatch_delay_credits = "allmatch_delay_credits"
        const val auto_renew_push = "auto_renew_push"
        const val body_type = "body_type"
        const val buy_swipes = "buy_swipes"
        const val car_model = "car_model"
        const val chat_notifications_id = "chat_notifications_id"
        const val company_name = "company_name"
        const val deactivate_single_mode = "swipe/deactivateSingleViewMode"
        const val default_delay_women = "default_delay_women"
        const val display_name_as = "display_name_as"
        const val enable_ethnic_filter = "enable_ethnic_filter"
        const val fbTokenForEditProfile = "fbTokenForEditProfile"
        const val fb_Profile_Path = "fb_profile_path"
        const val fb_display_name = "display_name"
        /**
         * The fb_ constants hold plain field names with no fb prefix. fb_dob holds age, and
         * fb_display_name holds display_name.
         */
        const val fb_dob = "age"
        const val fb_education = "education"
        const val fb_first_name = "first_name"
        const val fb_gender = "gender"
        const val fb_height = "height"
        const val fb_images = "images"
        const val fb_last_name = "last_name"
        const val fb_live_in = "lives_in"
        const val fb_name = "name"
        const val firebase_token = "firebase_token"
        const val free_wish_fetch = "free_wish_fetch"
        const val getSettings = "users/getSettings"
        const val hash = "hash"
        const val hazy_credits = "hazy_credits"
        const val institute = "institute"
        const val isUserFromRegisterorLogin = "user_register_or_login"
        const val job_title = "job_title"
        const val kids_status = "kids_status"
        const val lat = "lat"
        const val long_ = "long"
        const val max_consecutive_ls_sv = "max_consecutive_ls_sv"
        const val max_consecutive_rs_sv = "max_consecutive_rs_sv"
        const val max_scroll_received_likes = "max_scroll_received_likes"
        const val max_scroll_received_likes_coins = "max_scroll_received_likes_coins"
        const val max_swipes_auto_renew = "max_swipes_auto_renew"
        const val max_swipes_in_a_day_credit = "max_swipes_in_a_day_credit"
        const val max_swipes_in_wish = "max_swipes_in_wish"
        const val paid_wish_fetch = "paid_wish_fetch"
        const val param_authType = "authType"
        const val param_fb_id = "fbID"
        /**
         * The value is file, not image.
         */
        const val param_image = "file"
        const val param_phone = "phone"
        /**
         * Same text as param_phone on the line above, phone.
         */
        const val phone = "phone"
        const val read_receipts = "read_receipts"
        const val received_likes_all_discount = "received_likes_all_discount"
        const val relationship_status = "relationship_status"
        const val settings_change_name = "settings_change_name"
        const val single_mode_deactive = "single_mode_deactive"
        /**
         * Same text as USED_FILTERS_COUNT declared earlier.
         */
        const val total_filters_used = "total_filters_used"
        const val unit_received_like = "unit_received_like"
        const val update_user_location = "users/updateLocation"
        const val user_online_status = "user_online_status"
        const val visibility_credits = "visibility_credits"
        const val wish_location_autorenew = "wish_location_autorenew"
        const val wish_location_credits = "wish_location_credits"
        const val work_details = "work_details"

        /**
         * Returns true only when the whole input matches the email pattern. The pattern is
         * anchored with ^ and $ and does not use MULTILINE, so find() behaves like a whole-string
         * match. The one exception is that a single trailing line terminator is still accepted,
         * because $ can match just before it. An empty string returns false.
         */
        fun validateEmail(emailStr: String): Boolean {
            // A new Matcher is created for each call, so calls share no matcher state; only the
            // Pattern is shared.
            val matcher: Matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr)
            return matcher.find()
        }

        /**
         * Same approach as validateEmail. The anchored pattern is checked with find(), so the
         * whole input must match, apart from one allowed trailing line terminator. Empty input
         * returns false.
         */
        fun validatePhone(mobileStr: String): Boolean {
            val matcher: Matcher = VALID_MOBILE_REGEX.matcher(mobileStr)
            return matcher.find()
        }

        private val VALID_EMAIL_ADDRESS_REGEX: Pattern =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)

        /**
         * The country group is optional: a plus sign, one or two digits, then exactly one
         * whitespace character. The rest is 3 digits, 3 digits and 4 digits, with an optional
         * space, dot or hyphen after each of the first two groups. Each parenthesis around the
         * first group is optional on its own. (123) 456-7890, +1 123.456.7890 and 1234567890 pass.
         * +11234567890 fails because the country group needs a space after it, and 123-4567 fails
         * for having only seven digits.
         */
        private val VALID_MOBILE_REGEX: Pattern =
            Pattern.compile("^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$")

    }
}
