package com.elbeno.fresco.parallax.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int actualImageResource = 2130968623;

        public static int actualImageScaleType = 2130968624;

        public static int actualImageUri = 2130968625;

        public static int backgroundImage = 2130968674;

        public static int fadeDuration = 2130969176;

        public static int failureImage = 2130969177;

        public static int failureImageScaleType = 2130969178;

        public static int overlayImage = 2130969696;

        public static int placeholderImage = 2130969729;

        public static int placeholderImageScaleType = 2130969730;

        public static int pressedStateOverlayImage = 2130969759;

        public static int progressBarAutoRotateInterval = 2130969762;

        public static int progressBarImage = 2130969764;

        public static int progressBarImageScaleType = 2130969765;

        public static int retryImage = 2130969806;

        public static int retryImageScaleType = 2130969807;

        public static int roundAsCircle = 2130969827;

        public static int roundBottomLeft = 2130969829;

        public static int roundBottomRight = 2130969830;

        public static int roundTopLeft = 2130969834;

        public static int roundTopRight = 2130969835;

        public static int roundWithOverlayColor = 2130969837;

        public static int roundedCornerRadius = 2130969838;

        public static int roundingBorderColor = 2130969839;

        public static int roundingBorderPadding = 2130969840;

        public static int roundingBorderWidth = 2130969841;

        public static int viewAspectRatio = 2130970207;

        private attr() {
        }
    }

    public static final class id_2 {
        public static int center = 2131362106;

        public static int centerCrop = 2131362107;

        public static int centerInside = 2131362111;

        public static int fitBottomStart = 2131362405;

        public static int fitCenter = 2131362406;

        public static int fitEnd = 2131362407;

        public static int fitStart = 2131362408;

        public static int fitXY = 2131362410;

        public static int focusCrop = 2131362433;

        public static int none = 2131363288;

        private id_2() {
        }
    }

    public static final class string {
        public static int app_name = 2131951658;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] GenericDraweeHierarchy = {2130968624, 2130968674, 2130969176, 2130969177, 2130969178,
                2130969696, 2130969729, 2130969730, 2130969759, 2130969762, 2130969764, 2130969765, 2130969806,
                2130969807, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969833, 2130969834,
                2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130970207};

        public static int GenericDraweeHierarchy_actualImageScaleType = 0;

        public static int GenericDraweeHierarchy_backgroundImage = 1;

        public static int GenericDraweeHierarchy_fadeDuration = 2;

        public static int GenericDraweeHierarchy_failureImage = 3;

        public static int GenericDraweeHierarchy_failureImageScaleType = 4;

        public static int GenericDraweeHierarchy_overlayImage = 5;

        public static int GenericDraweeHierarchy_placeholderImage = 6;

        public static int GenericDraweeHierarchy_placeholderImageScaleType = 7;

        public static int GenericDraweeHierarchy_pressedStateOverlayImage = 8;

        public static int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9;

        public static int GenericDraweeHierarchy_progressBarImage = 10;

        public static int GenericDraweeHierarchy_progressBarImageScaleType = 11;

        public static int GenericDraweeHierarchy_retryImage = 12;

        public static int GenericDraweeHierarchy_retryImageScaleType = 13;

        public static int GenericDraweeHierarchy_roundAsCircle = 14;

        public static int GenericDraweeHierarchy_roundBottomEnd = 15;

        public static int GenericDraweeHierarchy_roundBottomLeft = 16;

        public static int GenericDraweeHierarchy_roundBottomRight = 17;

        public static int GenericDraweeHierarchy_roundBottomStart = 18;

        public static int GenericDraweeHierarchy_roundTopEnd = 19;

        public static int GenericDraweeHierarchy_roundTopLeft = 20;

        public static int GenericDraweeHierarchy_roundTopRight = 21;

        public static int GenericDraweeHierarchy_roundTopStart = 22;

        public static int GenericDraweeHierarchy_roundWithOverlayColor = 23;

        public static int GenericDraweeHierarchy_roundedCornerRadius = 24;

        public static int GenericDraweeHierarchy_roundingBorderColor = 25;

        public static int GenericDraweeHierarchy_roundingBorderPadding = 26;

        public static int GenericDraweeHierarchy_roundingBorderWidth = 27;

        public static int GenericDraweeHierarchy_viewAspectRatio = 28;

        public static int[] SimpleDraweeView = {2130968623, 2130968625, 2130968674, 2130969176, 2130969177, 2130969178,
                2130969696, 2130969729, 2130969730, 2130969759, 2130969762, 2130969764, 2130969765, 2130969806,
                2130969807, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969833, 2130969834,
                2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130970207};

        public static int SimpleDraweeView_actualImageResource = 0;

        public static int SimpleDraweeView_actualImageUri = 1;

        public static int SimpleDraweeView_backgroundImage = 2;

        public static int SimpleDraweeView_fadeDuration = 3;

        public static int SimpleDraweeView_failureImage = 4;

        public static int SimpleDraweeView_failureImageScaleType = 5;

        public static int SimpleDraweeView_overlayImage = 6;

        public static int SimpleDraweeView_placeholderImage = 7;

        public static int SimpleDraweeView_placeholderImageScaleType = 8;

        public static int SimpleDraweeView_pressedStateOverlayImage = 9;

        public static int SimpleDraweeView_progressBarAutoRotateInterval = 10;

        public static int SimpleDraweeView_progressBarImage = 11;

        public static int SimpleDraweeView_progressBarImageScaleType = 12;

        public static int SimpleDraweeView_retryImage = 13;

        public static int SimpleDraweeView_retryImageScaleType = 14;

        public static int SimpleDraweeView_roundAsCircle = 15;

        public static int SimpleDraweeView_roundBottomEnd = 16;

        public static int SimpleDraweeView_roundBottomLeft = 17;

        public static int SimpleDraweeView_roundBottomRight = 18;

        public static int SimpleDraweeView_roundBottomStart = 19;

        public static int SimpleDraweeView_roundTopEnd = 20;

        public static int SimpleDraweeView_roundTopLeft = 21;

        public static int SimpleDraweeView_roundTopRight = 22;

        public static int SimpleDraweeView_roundTopStart = 23;

        public static int SimpleDraweeView_roundWithOverlayColor = 24;

        public static int SimpleDraweeView_roundedCornerRadius = 25;

        public static int SimpleDraweeView_roundingBorderColor = 26;

        public static int SimpleDraweeView_roundingBorderPadding = 27;

        public static int SimpleDraweeView_roundingBorderWidth = 28;

        public static int SimpleDraweeView_viewAspectRatio = 29;

        private styleable() {
        }
    }
}
