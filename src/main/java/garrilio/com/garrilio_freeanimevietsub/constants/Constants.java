/*
 * Holds static constants: Vietnamese message strings, status and identifier strings, and pairs of
 * parallel arrays that map a display label to a URL path segment for browsing two sites. Each pair
 * is index-aligned: the label at position i in a listValue array goes with the path at position i
 * in the matching listPath array. A caller that shows labels and builds URLs must therefore use
 * the same index in both. There is no state beyond these fields and no call order to keep.
 */
package garrilio.com.garrilio_freeanimevietsub.constants;

/**
 * Only static fields are declared. The arrays are final references, but their elements can still
 * be written, and any write is seen by every reader of the shared array.
 */
public class Constants {

    /**
     * Status values are plain text, so comparisons must match the exact spelling; note that
     * "deactive" and "disabled" use different word forms.
     */
    public static final String TYPE_ACTIVE = "active";
    public static final String TYPE_DEACTIVE = "deactive";
    public static final String TYPE_DISABLE = "disabled";

    /**
     * These are just string identifiers. The namespace text looks like a class name, but renaming
     * any class leaves this value unchanged.
     */
    public static final String FETCH_NAMESPACE = "DownloadVideoActivity";
    public static final String GROUP_ID = "listGroup";

    /**
     * The default title holds the same text as TITLE_WEBSITE_ANIMEHAYTV, so an equals check
     * against either constant succeeds for that site.
     */
    public static final String TITLE_WEBSITE_ANIMETVN = "ANIMETVN.TV";
    public static final String TITLE_WEBSITE_ANIMEHAYTV= "ANIMEHAY.TV";
    public static final String TITLE_WEBSITE_DEFAULT = "ANIMEHAY.TV";


    /**
     * Both token messages carry identical text, including a trailing space, so the shown message
     * does not tell which sign-in provider failed.
     */
    public static final String TOKEN_LOGIN_FACEBOOK_KHONG_HOP_LE = "Lỗi đăng nhập. Token không hợp lệ. Hãy thử lại ! ";
    public static final String TOKEN_LOGIN_GOOGLE_KHONG_HOP_LE = "Lỗi đăng nhập. Token không hợp lệ. Hãy thử lại ! ";

    public static final String CANCEL_LOGIN_FACEBOOK = "Bạn đã hủy đăng nhập facebook. Hãy thử lại !";
    public static final String CANCEL_LOGIN_GOOGLE = "Bạn đã hủy đăng nhập google. Hãy thử lại !";

    public static final String ERROR_LOGIN_GOOGLE = "Lỗi xác thưc đăng nhập tài khoản google. Hãy thử lại !";
    public static final String SUCCESS_LOGIN_GOOGLE = "Xác thực đăng nhập tài khoản google thành công !";

    public static final String ERROR_LOGIN_FACEBOOK = "Lỗi xác thực tài khoản facebook. Hãy thử lại !";
    public static final String SUCCESS_LOGIN_FACEBOOK = "Xác thực tài khoản facebook thành công !";

    public static final String KHONG_CO_KET_NOI_INTERNET = "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!";
    public static final String KHONG_CO_KET_NOI_INTERNET_GO_TO_OFFLINE = "Thiết bị của bạn không có kết nối internet. Bạn có muốn mở chế độ Offline ?";
    /**
     * The identifier contains the letter Ư, which Java accepts in names, so references must use
     * that exact character rather than a plain U.
     */
    public static final String BAN_CHƯA_DANG_NHAP = "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !";

    public static final String BAN_DANG_SU_DUNG_PHIEN_BAN_MOI_NHAT = "Bạn đang sử dụng phiên bản ứng dụng mới nhất. Xin cảm ơn !";

    public static final String DA_BAT_XOAY_MAN_HINH = "Đã thiết lập tính năng tự động xoay màn hình !";
    public static final String DA_TAT_XOAY_MAN_HINH = "Đã bỏ thiết lập tính năng tự động xoay màn hình !";

    public static final String DUONG_DAN_KHONG_HOP_LE = "Đường dẫn không hợp lệ ! Hãy thử lại !";

    public static final String BAN_DANG_CHON_CHI_DOWNLOAD_BANG_WIFI = "Bạn đang thiết lập tải về chỉ bằng WIFI";
    public static final String BAN_DANG_CHON_DOWNLOAD_BANG_WIFI_3G_4G = "Bạn đang thiết lập tải về bằng WIFI và 3G/4G";
    public static final String DA_BAT_ONLY_WIFI_DOWNLOAD = "Đã thiết lập tải phim chỉ dùng Wifi";
    public static final String DA_BAT__WIFI_3G_4G_DOWNLOAD = "Đã thiết lập tải phim dùng Wifi + 3G/4G";

    public static final String DA_THEM_VIDEO_VAO_HANG_CHO_DOWNLOAD = "Đã thêm video vào hàng chờ download !";

    public static final String KHONG_LAY_DUOC_THONG_TIN_USER = "Không lấy được thông tin người dùng!";

    public static final String KHONG_LAY_DUOC_VIDEO_FILM = "Không lấy được video film hoặc video tập này bị hỏng !";

    public static final String CAM_ON_BAN_DA_UNG_HO = "Cảm ơn bạn đã ủng hộ.";
    /**
     * This identifier also mixes Ư into its name, so references must spell it with those exact
     * characters.
     */
    public static final String BAN_CHƯA_CAI_ƯNG_DUNG_EMAIL = "Bạn chưa cài ứng dụng gửi email nào !";

    public static final String THEM_PHIM_YEU_THICH_THANH_CONG = "Thêm phim yêu thích thành công !";
    public static final String XOA_PHIM_YEU_THICH_THANH_CONG = "Xóa phim yêu thích thành công !";
    public static final String KHONG_THE_THEM_PHIM_YEU_THICH = "Không thể thêm phim yêu thích !";
    public static final String KHONG_THE_XOA_PHIM_YEU_THICH = "Không thể xóa phim yêu thích !";
    public static final String KHONG_THE_KIEM_TRA_PHIM_YEU_THICH = "Không thể kiểm tra phim yêu thích !";

    public static final String CHIA_SE_KHONG_THANH_CONG = "Lỗi. Chia sẻ không thành công !";
    public static final String GIOI_HAN_HIEN_THI_ADS = "Cảm ơn bạn đã ủng hộ. Không thể xem quảng cáo liên tục !";
    public static final String KHONG_THE_TRO_LAI = "Xin lỗi ! Không thể quay lại !";
    public static final String DANG_THU_LAI_SERVER_KHAC = "Đang thử lại server khác. Vui lòng chờ !";

    public static final String TINH_NANG_DANG_PHAT_TRIEN = "Xin lỗi. Tính năng đang phát triển !";

    public static final String KHONG_TIM_THAY_TAP_TIEP_THEO = "Hệ thống không tìm thấy tập tiếp theo !";
    /**
     * The five-second wait exists only in this text; nothing in this class times or enforces a
     * delay.
     */
    public static final String KHONG_CHON_TAP_LIEN_TUC = "Không chọn tập liên tục. Thời gian đợi 5 giây";

    public static final String DANH_SACH_TAP_RONG = "Danh sách tập rỗng !";
    public static final String KHONG_LAY_DUOC_DU_LIEU = "Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại !";
    public static final String YEU_CAU_THAT_BAI = "Xin lỗi ! Yêu cầu thất bại. Hãy thử lại";


    /**
     * Season labels pair with the quarter paths below by index, and the label year does not always
     * equal the path year. For example, index 0 (summer) pairs with q3 and index 1 (spring) with
     * q2. Index 2 (winter) pairs with q1 of the following year, and autumn entries pair with q4 of
     * the same year.
     */
    public static final String[] listValueAnimeMuaAnimetvn = {"Mùa Hè 2018", "Mùa Xuân 2018", "Mùa Đông 2017", "Mùa Thu 2017", "Mùa Hè 2017", "Mùa Xuân 2017", "Mùa Đông 2016", "Mùa Thu 2016", "Mùa Hè 2016", "Mùa Xuân 2016", "Mùa Đông 2015", "Mùa Thu 2015", "Mùa Hè 2015", "Mùa Xuân 2015", "Mùa Đông 2014", "Mùa Thu 2014", "Mùa Hè 2014", "Mùa Xuân 2014", "Mùa Đông 2013", "Mùa Thu 2013", "Mùa Hè 2013", "Mùa Xuân 2013", "Mùa Đông 2012", "Mùa Thu 2012", "Mùa Hè 2012", "Mùa Xuân 2012", "Mùa Đông 2011", "Mùa Thu 2011", "Mùa Hè 2011", "Mùa Xuân 2011", "Mùa Đông 2010", "Mùa Thu 2010"};
    /**
     * Each "%20" is the URL-encoded space, so these paths are already escaped. Encoding them again
     * on append would turn each one into "%2520".
     */
    public static final String[] listPathAnimeMuaAnimetvn = {"q3%202018", "q2%202018", "q1%202018", "q4%202017", "q3%202017", "q2%202017", "q1%202017", "q4%202016", "q3%202016", "q2%202016", "q1%202016", "q4%202015", "q3%202015", "q2%202015", "q1%202015", "q4%202014", "q3%202014", "q2%202014", "q1%202014", "q4%202013", "q3%202013", "q2%202013", "q1%202013", "q4%202012", "q3%202012", "q2%202012", "q1%202012", "q4%202011", "q3%202011", "q2%202011", "q1%202011", "q4%202010"};

    /**
     * Each genre label at index i pairs with the slug at index i below. For example, "Tình Tay Ba"
     * at index 13 maps to "tinh-tay-ba".
     */
    public static final String[] listValueTheLoaiAnimetvn = {"Hành Động", "Phiêu Lưu", "Học Đường", "Hài Hước", "Đời Thường", "Trinh Thám", "Drama", "Ecchi", "Harem", "Giả Tưởng", "Hikikomori", "Lịch Sử", "Kinh Dị", "Tình Tay Ba", "Phép Thuật", "Mecha", "Âm Nhạc", "Bí Ẩn", "Tâm Lý", "Tình Yêu", "Vũ Trụ", "Thể Thao", "Tragedy", "Ma Cà Rồng", "Siêu Nhiên", "Shoujo Ai", "Shounen Ai", "Yuri", "Yaoi", "Shoujo", "Shounen", "Tokusatsu", "Thriller", "Siêu Năng Lực", "Kids", "Game", "Hoán Đổi Giới Tính", "Đấu Súng", "Josei", "Kemonomimi", "Võ Thuật", "Quân Đội", "Ninja", "Tiểu Thuyết", "Thế Giới Song Song", "Parody", "Police", "Samurai", "Viễn Tưởng", "Bạo Lực", "Du Hành Thời Gian", "Cartoon", "Ác Quỷ", "Thiên Thần", "Seinen", "Đua xe"};
    /**
     * Slugs are the labels lowercased, stripped of diacritics and joined by hyphens. New entries
     * must be added at the same position in both arrays, or every later index pairs with the wrong
     * genre.
     */
    public static final String[] listPathTheLoaiAnimetvn = {"hanh-dong", "phieu-luu", "hoc-duong", "hai-huoc", "doi-thuong", "trinh-tham", "drama", "ecchi", "harem", "gia-tuong", "hikikomori", "lich-su", "kinh-di", "tinh-tay-ba", "phep-thuat", "mecha", "am-nhac", "bi-an", "tam-ly", "tinh-yeu", "vu-tru", "the-thao", "tragedy", "ma-ca-rong", "sieu-nhien", "shoujo-ai", "shounen-ai", "yuri", "yaoi", "shoujo", "shounen", "tokusatsu", "thriller", "sieu-nang-luc", "kids", "game", "hoan-doi-gioi-tinh", "dau-sung", "josei", "kemonomimi", "vo-thuat", "quan-doi", "ninja", "tieu-thuyet", "the-gioi-song-song", "parody", "police", "samurai", "vien-tuong", "bao-luc", "du-hanh-thoi-gian", "cartoon", "ac-quy", "thien-than", "seinen", "dua-xe"};


    public static final String[] listValueLoaiPhimAnimetvn = {"Trailer", "TV Series", "Movies", "Special", "OVA", "ONA", "Bluray", "Anime", "Cartoon", "Siêu Nhân", "Live Action", "Japanese"};
    /**
     * Unlike the genre slugs, these paths carry their own section prefix, either "nhom/" or
     * "danh-sach/". A caller appends them whole rather than adding a fixed section. For example,
     * "Trailer" at index 0 maps to "nhom/phim-sap-chieu".
     */
    public static final String[] listPathLoaiPhimAnimetvn = {"nhom/phim-sap-chieu", "danh-sach/tv-series", "danh-sach/movies", "danh-sach/special", "danh-sach/ova", "danh-sach/ona", "danh-sach/bluray", "nhom/anime", "nhom/cartoon", "nhom/sieu-nhan", "nhom/japanese-drama", "nhom/japanese-drama"};

    public static final String[] listValueNhomDichAnimetvn = {"3F", "Kimi", "Zing", "Clip-Sub", "ATeam", "OtakuMANO", "Kido", "Tralophi", "XXX Inc", "MiuMiu", "Anime Blog", "FireGodPhoenix", "A4VF", "Koga", "Nyaa", "Crazy-Sol", "YamiSora", "Devil Slayer Team", "Cab", "Yaya", "Mochi", "Kanefusa", "Crazy-Sol", "Mùa Thuen Angels", "PDH", "Olivia", "Pandora", "Sida Team", "VNSubteam", "Derby Manches", "VNFS", "HoShi", "Moe-Loli", "360Kpop", "Stardust", "CA Corporation", "Fuyu", "Eusoul", "Hunter2x", "Wakana", "Orochi", "Người Bạn Việt", "Waya", "FDCV", "Okami", "Yumei", "Horizon", "Tầm Nhìn Số", "Nami", "S&M", "Genx", "Vi Anime", "Vi Anime", "Nhóm Đậu", "Củ Cải", "AG Team", "Mangadich", "Freestyle", "Kokocon", "Anime Vietfan", "EKS", "BMT", "M.4nime", "Valvrare Team", "Radical Dreamers", "Kawaii Group", "Fly", "Unmei", "Easy", "X Team", "Toku Friends", "Dale Sapoche Hobby", "Qins moon", "Ying Ying", "Steven Universe", "TAWOGVNFC", "Ever After High", "Crusaders of Equestria"};
    /**
     * Paths are not a uniform transform of the labels. Most swap spaces for hyphens and keep the
     * case, but others change case or wording, as "Zing" becomes "Zing-fs" and "Devil Slayer Team"
     * becomes "devil-slayer-team". Lookups must therefore go by index and never rebuild a path
     * from its label.
     */
    public static final String[] listPathNhomDichAnimetvn = {"3F", "Kimi", "Zing-fs", "Clip-Sub", "ATeam", "OtakuMANO", "Kido", "Tralophi", "XXX-Inc", "MiuMiu", "Anime-Blog", "FireGodPhoenix", "A4VF", "Koga", "Nyaa", "Crazy-Sol", "YamiSora", "devil-slayer-team", "Cab", "Yaya", "Mochi", "Kanefusa", "Crazy-Sol", "Mùa Thuen Angels", "PDH", "Olivia", "Pandora", "Sida-Team", "VNSubteam", "Derby-Manches", "VNFS", "HoShi", "Moe-Loli", "360Kpop", "Stardust", "CA-Corporation", "Fuyu", "Eusoul", "Hunter2x", "Wakana", "Orochi", "NguoiBanViet", "waya", "FDCV", "Okami", "yumei", "Horizon", "tamnhinso", "Nami", "SM", "Genx", "Vi-Anime", "Vi-Anime", "Nhom-dau", "cu-cai", "AG-Team", "Mangadich", "Freestyle", "Kokocon", "Anime-Vietfan", "EKS", "BMT", "M4nime", "Valvrare-Team", "Radical-Dreamers", "Kawaii-Group", "Fly", "Unmei", "Easy", "X-Team", "Toku-Friends", "Dale-Sapoche-Hobby", "Qins-moon", "Ying-Ying", "Steven-Universe-Vietnam-FS", "TAWOGVNFC", "Ever-After-High-Vietnam", "Crusaders-of-Equestria"};


    /**
     * There are two leaderboard scopes: index 0 pairs "Toàn bộ" with "global" and index 1 pairs
     * "Mùa" with "quater".
     */
    public static final String[] listValueBxhAnimetvn = {"Toàn bộ", "Mùa"};
    public static final String[] listPathBxhAnimetvn = {"global", "quater"};



    //animehay.tv
    public static final String[] listValueTheLoaiAnimeAnimehaytv = {"Tất cả", "Hành động", "Tình Cảm", "Lịch sử", "Hài Hước", "Viễn Tưởng", "Võ Thuật", "Giả tưởng", "Kinh Dị", "Phiêu Lưu", "Học Đường", "Đời Thường", "Siêu nhiên", "Harem", "Ecchi", "Shounen", "Phép Thuật", "Trò chơi", "Thám Tử", "Mystery", "Drama", "Seinen", "Ác quỷ", "Ma cà rồng", "Psychological", "Shoujo", "Shounen Ai", "Tragedy", "Mecha", "Siêu năng lực", "Parody", "Quân đội", "Live Action", "Shoujo AI", "Josei", "Thể Thao", "Âm nhạc", "Samurai", "Tokusatsu", "Space", "Thriller"};
    /**
     * Index 0 of this list is the catch-all "Tất cả", paired with "all". A real genre therefore
     * sits one place later than it would in a list without that entry, such as the first site's
     * genre arrays.
     */
    public static final String[] listPathTheLoaiAnimeAnimehaytv = {"all", "hanh-dong", "tinh-cam", "lich-su", "hai-huoc", "vien-tuong", "vo-thuat", "gia-tuong", "kinh-di", "phieu-luu", "hoc-duong", "doi-thuong", "sieu-nhien", "harem", "ecchi", "shounen", "phep-thuat", "tro-choi", "tham-tu", "mystery", "drama", "seinen", "ac-quy", "ma-ca-rong", "psychological", "shoujo", "shounen-ai", "tragedy", "mecha", "sieu-nang-luc", "parody", "quan-doi", "live-action", "shoujo-ai", "josei", "the-thao", "am-nhac", "samurai", "tokusatsu", "space", "thriller"};

    /**
     * This list follows the same layout, with "all" at index 0 and the specific categories
     * starting at index 1.
     */
    public static final String[] listValueTheLoaiCNAnimationAnimehaytv = {"Tất cả", "Tiên Hiệp", "Kiếm Hiệp", "Xuyên Không", "Trùng Sinh", "Huyền Ảo", "Ngôn Tình", "Dị Giới", "Khoa Huyễn", "Hài Hước[CN]", "Huyền Huyễn", "Đam Mỹ", "Võ Hiệp"};
    public static final String[] listPathTheLoaiCNAnimationAnimehaytv = {"all", "tien-hiep", "kiem-hiep", "xuyen-khong", "trung-sinh", "huyen-ao", "ngon-tinh", "di-gioi", "khoa-huyen", "hai-huoc-cn", "huyen-huyen", "dam-my", "vo-hiep"};


    /**
     * Index 0 is again the catch-all "all". The last entry, "Khác", pairs with "khac" and covers
     * every origin not listed.
     */
    public static final String[] listValueTheLoaiHoatHinhAnimehaytv = {"Tất cả", "Mỹ", "Hàn Quốc", "Malaysia", "Anh", "Pháp", "Đài loan", "Khác"};
    public static final String[] listPathTheLoaiHoatHinhAnimehaytv = {"all", "my", "han-quoc", "malaysia", "anh", "phap", "dai-loan", "khac"};


    /**
     * Most entries reuse the year as its own path. The last label reads as "before" the earliest
     * listed year, and its path instead puts a leading hyphen in front of that year.
     */
    public static final String[] listValueTheLoaiNamPhatHanhAnimehaytv = {"2018", "2017", "2016", "2015", "2014", "2013", "2012", "Trước 2012"};
    public static final String[] listPathTheLoaiNamPhatHanhAnimehaytv = {"2018", "2017", "2016", "2015", "2014", "2013", "2012", "-2012"};

    /**
     * These arrays have length zero, so a loop over them runs no times and any index lookup throws
     * ArrayIndexOutOfBoundsException. A caller reading by position must check the length first.
     */
    public static final String[] listValueTheLoaiPhimBoAnimehaytv = {};
    public static final String[] listPathTheLoaiPhimBoAnimehaytv = {};

    /**
     * This pair is also empty, and the path array's name uses a lowercase "le" where its value
     * array has "Le", so references must match each name exactly.
     */
    public static final String[] listValueTheLoaiPhimLeAnimehaytv = {};
    public static final String[] listPathTheLoaiPhimleAnimehaytv = {};

    /**
     * This last pair is empty too, so it offers no labels or paths until entries are added in
     * matching order to both arrays.
     */
    public static final String[] listValueTheLoaiHomeLatestAnimehaytv = {};
    public static final String[] listPathTheLoaiHomeLatestAnimehaytv = {};
}
