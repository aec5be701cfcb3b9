/*
 * Holds integer identifiers as public static final int constants keyed by name, so other code can
 * refer to a view or tag by a symbol instead of a literal. Nearly all are constant expressions
 * fixed at their declaration. Two of them, badge_text and button_text, are blank finals filled in
 * by the static initializer at the bottom. Nothing here has behaviour or mutable state: the class
 * only supplies numbers, and callers compare or pass them unchanged.
 */
package app.res;

/**
 * The class is final and declares no constructor, so it keeps Java's implicit public no-argument
 * constructor. An instance carries no state, because every member is a static field read through
 * the class name.
 */
public final class IdResources {
    /**
     * Values rise in declaration order but not evenly. action0 through add run from 2131296300 to
     * 2131296320, then alertTitle jumps to 2131296325, so one identifier cannot be derived from
     * its neighbour by adding one.
     */
    public static final int action0 = 2131296300;
    public static final int action_bar = 2131296301;
    public static final int action_bar_activity_content = 2131296302;
    public static final int action_bar_container = 2131296303;
    public static final int action_bar_root = 2131296304;
    public static final int action_bar_spinner = 2131296305;
    public static final int action_bar_subtitle = 2131296306;
    public static final int action_bar_title = 2131296307;
    public static final int action_container = 2131296308;
    public static final int action_context_bar = 2131296309;
    public static final int action_divider = 2131296310;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    public static final int actions = 2131296318;
    public static final int activity_chooser_view_content = 2131296319;
    public static final int add = 2131296320;
    public static final int alertTitle = 2131296325;
    public static final int async = 2131296335;
    /**
     * Declared without an initializer, so unlike the fields around it this is not a compile-time
     * constant. Callers read it from the class at run time instead of having the number copied
     * into their own bytecode, and it cannot be used as a case label in a switch.
     */
    public static final int badge_text;
    public static final int blocking = 2131296349;
    public static final int bottom = 2131296350;
    public static final int buttonPanel = 2131296423;
    /**
     * Has the same blank-final form as badge_text. Its value, 2131296429, is set only in the
     * static block and falls between buttonPanel (2131296423) and cancel_action (2131296432),
     * which keeps the ascending order.
     */
    public static final int button_text;
    public static final int cancel_action = 2131296432;
    public static final int checkbox = 2131296451;
    public static final int chronometer = 2131296470;
    public static final int content = 2131296487;
    public static final int contentPanel = 2131296488;
    public static final int custom = 2131296492;
    public static final int customPanel = 2131296493;
    public static final int day = 2131296500;
    public static final int decor_content_parent = 2131296501;
    public static final int default_activity_button = 2131296502;
    public static final int edit_query = 2131296518;
    public static final int end = 2131296522;
    public static final int end_padder = 2131296523;
    public static final int expand_activities_button = 2131296572;
    public static final int expanded_menu = 2131296575;
    public static final int forever = 2131296596;
    public static final int fromBottom = 2131296605;
    public static final int group_divider = 2131296615;
    public static final int home = 2131296619;
    public static final int icon = 2131296623;
    public static final int icon_group = 2131296624;
    public static final int image = 2131296627;
    public static final int info = 2131296644;
    public static final int italic = 2131296650;
    public static final int left = 2131296723;
    public static final int line1 = 2131296725;
    public static final int line3 = 2131296726;
    public static final int listMode = 2131296730;
    public static final int list_item = 2131296731;
    public static final int media_actions = 2131296947;
    public static final int message = 2131296954;
    public static final int month = 2131296959;
    public static final int multiply = 2131296965;
    public static final int none = 2131296983;
    public static final int normal = 2131296984;
    public static final int notification_background = 2131296985;
    public static final int notification_main_column = 2131296986;
    public static final int notification_main_column_container = 2131296987;
    public static final int parentPanel = 2131296999;
    public static final int popIn = 2131297009;
    public static final int progress_circular = 2131297011;
    public static final int progress_horizontal = 2131297012;
    public static final int radio = 2131297014;
    public static final int right = 2131297084;
    public static final int right_icon = 2131297085;
    public static final int right_side = 2131297086;
    public static final int screen = 2131297120;
    public static final int scrollIndicatorDown = 2131297122;
    public static final int scrollIndicatorUp = 2131297123;
    public static final int scrollView = 2131297124;
    public static final int search_badge = 2131297127;
    public static final int search_bar = 2131297128;
    public static final int search_button = 2131297129;
    public static final int search_close_btn = 2131297130;
    public static final int search_edit_frame = 2131297131;
    public static final int search_go_btn = 2131297132;
    public static final int search_mag_icon = 2131297134;
    public static final int search_plate = 2131297136;
    public static final int search_src_text = 2131297137;
    public static final int search_voice_btn = 2131297138;
    public static final int select_dialog_listview = 2131297139;
    public static final int shortcut = 2131297148;
    public static final int spacer = 2131297167;
    public static final int split_action_bar = 2131297177;
    public static final int src_atop = 2131297180;
    public static final int src_in = 2131297181;
    public static final int src_over = 2131297182;
    public static final int start = 2131297184;
    public static final int status_bar_latest_event_content = 2131297186;
    public static final int submenuarrow = 2131297192;
    public static final int submit_area = 2131297193;
    public static final int tabMode = 2131297200;
    public static final int tag_transition_group = 2131297208;
    public static final int tag_unhandled_key_event_manager = 2131297209;
    public static final int tag_unhandled_key_listeners = 2131297210;
    public static final int text = 2131297215;
    public static final int text2 = 2131297216;
    public static final int textSpacerNoButtons = 2131297217;
    public static final int textSpacerNoTitle = 2131297218;
    public static final int time = 2131297234;
    public static final int title = 2131297240;
    public static final int titleDividerNoCustom = 2131297241;
    public static final int title_template = 2131297242;
    public static final int top = 2131297249;
    public static final int topPanel = 2131297250;
    /**
     * uniform at 2131297528 follows topPanel at 2131297250, a gap of 278 and the widest in the
     * list, so the values are far from dense.
     */
    public static final int uniform = 2131297528;
    public static final int up = 2131297530;
    public static final int wrap_content = 2131297574;
    public static final int year = 2131297579;

    static {
        // Runs once when the class is initialized. The JVM finishes this before another class's
        // read of badge_text returns, so outside code sees 2131296339 and not the default 0.
        badge_text = 2131296339;
        // Neither assignment depends on the other, so their order in the block does not matter.
        // Each blank final must be assigned exactly once on every path through the static
        // initializers, or compilation fails.
        button_text = 2131296429;
    }
}
