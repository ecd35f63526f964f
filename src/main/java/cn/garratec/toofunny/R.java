package cn.garratec.toofunny;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int font_color = 2131034203;
        public static final int main_color = 2131034208;
        public static final int purple_200 = 2131034304;
        public static final int purple_500 = 2131034305;
        public static final int purple_700 = 2131034306;
        public static final int teal_200 = 2131034320;
        public static final int teal_700 = 2131034321;
        public static final int white = 2131034326;

        private color() {
        }
    }

    public static final class drawable {
        public static final int round_background = 2131165323;

        private drawable() {
        }
    }

    public static final class id {
        public static final int web = 2131231138;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int toofunny_logo = 2131492864;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;
        public static final int app_slogan = 2131623964;
        public static final int home_url = 2131623965;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Toofunny = 2131689938;

        private style() {
        }
    }

    private R() {
    }
}
