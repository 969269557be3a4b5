package uni.gs.io.uniplugin_xhs;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131689616;

        private string() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131886082;

        private xml() {
        }
    }
}
