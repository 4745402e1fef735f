package miuix.flexible;

public final class R$id {
    public static final int area_comment = com.miui.nortetra.R.id.area_comment;
    public static final int area_content = com.miui.nortetra.R.id.area_content;
    public static final int area_end = com.miui.nortetra.R.id.area_end;
    public static final int area_head = com.miui.nortetra.R.id.area_head;
    public static final int area_title = com.miui.nortetra.R.id.area_title;
    public static final int area_title_comment = com.miui.nortetra.R.id.area_title_comment;
    public static final int view_auxiliary = com.miui.nortetra.R.id.view_auxiliary;
    public static final int view_auxiliary2 = com.miui.nortetra.R.id.view_auxiliary2;

    private R$id() {}
}
