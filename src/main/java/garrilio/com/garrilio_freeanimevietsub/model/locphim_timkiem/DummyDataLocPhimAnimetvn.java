/*
 * Supplies fixed option lists for filter menus, each as a new ArrayList of LocPhimTimKiemModel
 * entries built from a code string and a label string. The four static methods share no state and
 * can be called in any order. Every call builds and returns a separate list, so a caller may sort,
 * trim or add to its copy without changing what the next call returns. Entry order is insertion
 * order, which is the order a menu backed by the list would show.
 */
package garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem;

import java.util.ArrayList;
import java.util.List;

public class DummyDataLocPhimAnimetvn
{
    /**
     * Builds eight entries with codes "0" to "7", so an entry's index equals the number in its
     * code; index 0 is the "Tất cả" entry with code "0".
     */
    public static List<LocPhimTimKiemModel> getListItemsKieu()
    {
        List<LocPhimTimKiemModel> list = new ArrayList<>();
        list.add(new LocPhimTimKiemModel("0","Tất cả"));
        list.add(new LocPhimTimKiemModel("1","TV Series"));
        list.add(new LocPhimTimKiemModel("2","Movies"));
        list.add(new LocPhimTimKiemModel("3","Special"));
        list.add(new LocPhimTimKiemModel("4","OVA"));
        list.add(new LocPhimTimKiemModel("5","ONA"));
        list.add(new LocPhimTimKiemModel("6","Cartoon"));
        list.add(new LocPhimTimKiemModel("7","Bluray"));

        return list;
    }

    /**
     * Builds twenty entries: "Tất cả" with code "0", then the years from 2018 down to 2000, each
     * year using the same text for code and label. Index and code do not match here (index 1 holds
     * "2018"), so a selection must be mapped through the list rather than read from its position.
     */
    public static List<LocPhimTimKiemModel> getListItemsNam()
    {
        List<LocPhimTimKiemModel> list = new ArrayList<>();
        list.add(new LocPhimTimKiemModel("0","Tất cả"));
        list.add(new LocPhimTimKiemModel("2018","2018"));
        list.add(new LocPhimTimKiemModel("2017","2017"));
        list.add(new LocPhimTimKiemModel("2016","2016"));
        list.add(new LocPhimTimKiemModel("2015","2015"));
        list.add(new LocPhimTimKiemModel("2014","2014"));
        list.add(new LocPhimTimKiemModel("2013","2013"));
        list.add(new LocPhimTimKiemModel("2012","2012"));
        list.add(new LocPhimTimKiemModel("2011","2011"));
        list.add(new LocPhimTimKiemModel("2010","2010"));
        list.add(new LocPhimTimKiemModel("2009","2009"));
        list.add(new LocPhimTimKiemModel("2008","2008"));
        list.add(new LocPhimTimKiemModel("2007","2007"));
        list.add(new LocPhimTimKiemModel("2006","2006"));
        list.add(new LocPhimTimKiemModel("2005","2005"));
        list.add(new LocPhimTimKiemModel("2004","2004"));
        list.add(new LocPhimTimKiemModel("2003","2003"));
        list.add(new LocPhimTimKiemModel("2002","2002"));
        list.add(new LocPhimTimKiemModel("2001","2001"));
        list.add(new LocPhimTimKiemModel("2000","2000"));
        return list;
    }

    /**
     * Builds five entries, "Tất cả" with code "0" and then "Quý 1" to "Quý 4" with codes "1" to
     * "4", so index and code agree as in the first list.
     */
    public static List<LocPhimTimKiemModel> getListItemsQuy()
    {
        List<LocPhimTimKiemModel> list = new ArrayList<>();
        list.add(new LocPhimTimKiemModel("0","Tất cả"));
        list.add(new LocPhimTimKiemModel("1","Quý 1"));
        list.add(new LocPhimTimKiemModel("2","Quý 2"));
        list.add(new LocPhimTimKiemModel("3","Quý 3"));
        list.add(new LocPhimTimKiemModel("4","Quý 4"));

        return list;
    }

    /**
     * Builds 56 entries and, unlike the other three methods, has no "Tất cả" entry with code "0",
     * so index 0 holds code "1". Codes skip numbers and are not all ascending, so neither position
     * nor code order can stand in for the other; a lookup by code has to search the list.
     */
    public static List<LocPhimTimKiemModel> getListItemsTheLoai()
    {
        List<LocPhimTimKiemModel> list = new ArrayList<>();
        list.add(new LocPhimTimKiemModel("1","Hành Động"));
        list.add(new LocPhimTimKiemModel("2","Phiêu Lưu"));
        list.add(new LocPhimTimKiemModel("3","Học Đường"));
        list.add(new LocPhimTimKiemModel("4","Hài Hước"));
        list.add(new LocPhimTimKiemModel("5","Đời Thường"));
        list.add(new LocPhimTimKiemModel("6","Trinh Thám"));
        list.add(new LocPhimTimKiemModel("7","Drama"));
        list.add(new LocPhimTimKiemModel("9","Ecchi"));
        list.add(new LocPhimTimKiemModel("11","Harem"));
        list.add(new LocPhimTimKiemModel("12","Giả Tưởng"));
        list.add(new LocPhimTimKiemModel("24","Hikikomori"));
        list.add(new LocPhimTimKiemModel("25","Lịch Sử"));
        list.add(new LocPhimTimKiemModel("26","Kinh Dị"));
        list.add(new LocPhimTimKiemModel("27","Tình Tay Ba"));
        list.add(new LocPhimTimKiemModel("28","Phép Thuật"));
        list.add(new LocPhimTimKiemModel("29","Mecha"));
        list.add(new LocPhimTimKiemModel("30","Âm Nhạc"));
        list.add(new LocPhimTimKiemModel("31","Bí Ẩn"));
        list.add(new LocPhimTimKiemModel("32","Tâm Lý"));
        list.add(new LocPhimTimKiemModel("33","Tình Yêu"));
        list.add(new LocPhimTimKiemModel("34","Vũ Trụ"));
        list.add(new LocPhimTimKiemModel("35","Thể Thao"));
        list.add(new LocPhimTimKiemModel("36","Tragedy"));
        list.add(new LocPhimTimKiemModel("37","Ma Cà Rồng"));
        list.add(new LocPhimTimKiemModel("38","Siêu Nhiên"));
        list.add(new LocPhimTimKiemModel("39","Shoujo Ai"));
        list.add(new LocPhimTimKiemModel("40","Shounen Ai"));
        list.add(new LocPhimTimKiemModel("41","Yuri"));
        list.add(new LocPhimTimKiemModel("42","Yaoi"));
        list.add(new LocPhimTimKiemModel("43","Shoujo"));
        list.add(new LocPhimTimKiemModel("44","Shounen"));
        list.add(new LocPhimTimKiemModel("46","Tokusatsu"));
        // "86" sits between "46" and "49", so list order here does not follow code value.
        list.add(new LocPhimTimKiemModel("86","Thriller"));
        list.add(new LocPhimTimKiemModel("49","Siêu Năng Lực"));
        list.add(new LocPhimTimKiemModel("51","Kids"));
        list.add(new LocPhimTimKiemModel("53","Game"));
        list.add(new LocPhimTimKiemModel("54","Hoán Đổi Giới Tính"));
        list.add(new LocPhimTimKiemModel("55","Đấu Súng"));
        list.add(new LocPhimTimKiemModel("56","Josei"));
        list.add(new LocPhimTimKiemModel("57","Kemonomimi"));
        list.add(new LocPhimTimKiemModel("60","Võ Thuật"));
        list.add(new LocPhimTimKiemModel("61","Quân Đội"));
        list.add(new LocPhimTimKiemModel("62","Ninja"));
        list.add(new LocPhimTimKiemModel("63","Tiểu Thuyết"));
        list.add(new LocPhimTimKiemModel("65","Thế Giới Song Song"));
        list.add(new LocPhimTimKiemModel("66","Parody"));
        list.add(new LocPhimTimKiemModel("67","Police"));
        list.add(new LocPhimTimKiemModel("68","Samurai"));
        list.add(new LocPhimTimKiemModel("69","Viễn Tưởng"));
        list.add(new LocPhimTimKiemModel("72","Bạo Lực"));
        list.add(new LocPhimTimKiemModel("73","Du Hành Thời Gian"));
        // The label "Cartoon" also appears in the first list with code "6", so a label alone does
        // not tell which list or code an entry came from.
        list.add(new LocPhimTimKiemModel("74","Cartoon"));
        list.add(new LocPhimTimKiemModel("75","Ác Quỷ"));
        list.add(new LocPhimTimKiemModel("76","Thiên Thần"));
        list.add(new LocPhimTimKiemModel("83","Seinen"));
        list.add(new LocPhimTimKiemModel("87","Đua xe"));


        return list;
    }
}
