package com.dortetec.common;

public final class R {

    public static final class id {
        public static final int dialog_loading_view = 2131361960;
        public static final int progressBar1 = 2131362816;
        public static final int tipTextView = 2131362943;

        private id() {
        }
    }

    public static final class color {
        public static final int transparent = 2131099935;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_loading = 2131230834;
        public static final int loading_bg = 2131231161;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131558473;

        private layout() {
        }
    }

    public static final class anim {
        public static final int loading_animation = 2130771997;

        private anim() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 2131951849;

        private style() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] RefreshProgressBar = {2130968672, 2130968887, 2130968971, 2130969276, 2130969415, 2130969416, 2130969417, 2130969457};
        public static final int RefreshProgressBar_bg_color = 0;
        public static final int RefreshProgressBar_dur_progress = 1;
        public static final int RefreshProgressBar_font_color = 2;
        public static final int RefreshProgressBar_max_progress = 3;
        public static final int RefreshProgressBar_second_color = 4;
        public static final int RefreshProgressBar_second_dur_progress = 5;
        public static final int RefreshProgressBar_second_max_progress = 6;
        public static final int RefreshProgressBar_speed = 7;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int bg_color = 2130968672;
        public static final int dur_progress = 2130968887;
        public static final int font_color = 2130968971;
        public static final int max_progress = 2130969276;
        public static final int second_color = 2130969415;
        public static final int second_dur_progress = 2130969416;
        public static final int second_max_progress = 2130969417;
        public static final int speed = 2130969457;

        private attr() {
        }
    }
}
