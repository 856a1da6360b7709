package app.tracking2

import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Implements TrackingEvent, so any ClickEvent, including the companion's shared instances below,
 * can be passed wherever that interface is expected.
 *
 * Click tracking event: its name, category, the kind of click, the tracked view, an optional
 * placement and value, whether it is a legacy event and whether it counts as a business KPI.
 * clickType is the only mutable field, so the click type can change after construction.
 */
class ClickEvent(
    override val name: String,
    type: ClickCategory,
    private var clickType: ClickType? = ClickType.Select,
    val view: TrackerView,
    val eventPlacement: String? = null,
    val value: String? = null,
    val legacy: Boolean = false,
    val isBusinessKpi: Boolean = false,
    private val elementId: String? = null,
    private val enabled: Boolean = true,
) : TrackingEvent {

    /**
     * The catalogue's form: only name and category are passed by position. clickType comes next
     * and has a default, so everything after category is passed by name in order to skip it.
     * eventView and isBusinessKpi have no defaults and must always be given.
     */
    constructor(
        eventName: String,
        category: ClickCategory,
        clickType: ClickType? = null,
        eventView: TrackerView,
        zone: String? = null,
        eventValue: String? = null,
        isBusinessKpi: Boolean,
    ) : this(
        name = eventName,
        type = category,
        clickType = clickType,
        view = eventView,
        eventPlacement = zone,
        value = eventValue,
        isBusinessKpi = isBusinessKpi,
    )

    /**
     * The label strings are all lower case and are given as constructor arguments, not taken from
     * the constant names. Renaming a constant does not alter its label, and nothing here stops two
     * constants from sharing one.
     */
    enum class ClickType(val label: String) {
        Select("select"),
        Unselect("unselect"),
        Input("input"),
        DropDown("dropdown"),
        Open("open"),
        Close("close"),
        On("on"),
        Off("off"),
        Minus("minus"),
        Plus("plus"),
        Upward("upward");
    }

    /**
     * Each category carries a fixed dotted label, which becomes the starting value of label.
     * Renaming a constant leaves its label string unchanged.
     */
    enum class ClickCategory(val label: String) {
        Action("click.action"),
        Navigation("click.navigation"),
        Interaction("click.interaction"),
        /**
         * These last three labels end in ".click" rather than starting with "click.". A match on
         * the prefix "click." therefore covers only Action, Navigation and Interaction.
         */
        Popin("popin.click"),
        Help("help.click"),
        Block("block.click");
    }

    /**
     * This is read from the category once, when the object is built. Since type is a val the
     * category cannot change later, but label is a var and can be reassigned away from it. With
     * Navigation it starts as "click.navigation".
     */
    private var label: String = type.label
    /**
     * This is built once from name. A name of "search" gives "app_click_search". name is a val, so
     * the two only drift apart if description itself is reassigned.
     */
    private var description = "app_click_$name"

    /**
     * The category the click was built with. type is the TrackingEvent's own name for the event,
     * "app_click_" with the click's name.
     */
    val category: ClickCategory = type

    override val type: String
        get() = description

    override val isLegacy: Boolean
        get() = legacy

    /**
     * Empty here, so `arguments` begins with the click label.
     */
    override val parameters: List<AnalyticsParam>
        get() = emptyList()

    /**
     * Rebuilt as a new list on every read: `parameters`, click label, click type, the view's own
     * arguments (its Page, and the popin, block, pager, help or toast name), then placement and
     * value, each only when set.
     */
    override val arguments: List<AnalyticsParam>
        get() = mutableListOf<AnalyticsParam>().apply {
            addAll(parameters)
            add(StringParam(AnalyticsKey.Click, name))
            clickType?.let { add(StringParam(AnalyticsKey.ClickType, it.label)) }
            addAll(view.arguments)
            eventPlacement?.let { add(StringParam(AnalyticsKey.EventPlacement, it)) }
            value?.let { add(StringParam(AnalyticsKey.Value, it)) }
        }

    /**
     * Returns a new event that differs only in value. Name, category, click type, view, placement
     * and flags are carried over, and the receiver is left as it was, so the shared entries below
     * can be reused for any value. Example: OFFER_QUOTE_VARIABILITIES.withValue("school_insurance")
     * keeps "offerQuote_variabilities", Interaction, a null click type, the offerQuote view and a
     * false KPI flag, and only adds the value.
     */
    fun withValue(value: String?): ClickEvent = copy(this, value = value)

    /**
     * Returns a new event that differs only in clickType, and keeps any value already set. A
     * preset click type, such as DropDown on HOME_BENEFITS_DETAILS, is overwritten rather than
     * combined.
     */
    fun withClickType(type: ClickType): ClickEvent = copy(this, clickType = type)

    /**
     * `true` maps to "yes" and `false` to "no"; there is no null case here.
     */
    fun withYesNoValue(value: Boolean) = withValue(if (value) "yes" else "no")

    /**
     * The pattern zero-pads month and day to two digits, so values sort as text. A null date
     * clears the value.
     */
    fun withDate(date: LocalDate?) = withValue(date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))

    /**
     * Keeps year and month only.
     */
    fun withYearMonth(date: LocalDate?) = withValue(date?.format(DateTimeFormatter.ofPattern("yyyy-MM")))

    /**
     * The month is taken in the default time zone. A new formatter is built per call because
     * `SimpleDateFormat` is not safe to share between threads.
     */
    fun withYearMonthFromDate(date: Date?) =
        withValue(date?.let { SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(it) })

    fun withEventPlacement(eventPlacement: String?) = copy(this, eventPlacement = eventPlacement)

    /**
     * The companion is named Factory, so Java callers reach it as ClickEvent.Factory rather than
     * ClickEvent.Companion. Callers also reach it as ClickEvent.FACTORY and ClickEvent.companion.
     */
    companion object Factory {
        const val SIZE: Int = 8

        val FACTORY: Factory get() = this
        val companion: Factory get() = this

        /**
         * These slots are lateinit vars: they keep a non-null type without needing a starting
         * value. Reading one before it is assigned throws UninitializedPropertyAccessException
         * instead of returning null, so early use fails at the point of access.
         */
        lateinit var EVENT_1: ClickEvent
        lateinit var EVENT_2: ClickEvent
        lateinit var EVENT_3: ClickEvent
        lateinit var EVENT_4: ClickEvent
        lateinit var EVENT_5: ClickEvent
        lateinit var EVENT_6: ClickEvent
        lateinit var EVENT_7: ClickEvent
        lateinit var EVENT_8: ClickEvent
        lateinit var EVENT_9: ClickEvent
        lateinit var EVENT_10: ClickEvent
        lateinit var EVENT_11: ClickEvent
        lateinit var EVENT_12: ClickEvent
        lateinit var EVENT_13: ClickEvent
        lateinit var EVENT_14: ClickEvent
        lateinit var EVENT_15: ClickEvent
        lateinit var EVENT_16: ClickEvent
        lateinit var EVENT_17: ClickEvent
        lateinit var EVENT_18: ClickEvent
        lateinit var EVENT_19: ClickEvent
        lateinit var EVENT_20: ClickEvent
        lateinit var EVENT_21: ClickEvent
        lateinit var EVENT_22: ClickEvent
        lateinit var EVENT_23: ClickEvent
        lateinit var EVENT_24: ClickEvent
        lateinit var EVENT_25: ClickEvent
        lateinit var EVENT_26: ClickEvent
        lateinit var EVENT_27: ClickEvent
        lateinit var EVENT_28: ClickEvent
        lateinit var EVENT_29: ClickEvent
        lateinit var EVENT_30: ClickEvent
        lateinit var EVENT_31: ClickEvent
        lateinit var EVENT_32: ClickEvent
        lateinit var EVENT_33: ClickEvent
        lateinit var EVENT_34: ClickEvent
        lateinit var EVENT_35: ClickEvent
        lateinit var EVENT_36: ClickEvent
        lateinit var EVENT_37: ClickEvent
        lateinit var EVENT_38: ClickEvent
        lateinit var EVENT_39: ClickEvent
        lateinit var EVENT_40: ClickEvent
        lateinit var EVENT_41: ClickEvent
        lateinit var EVENT_42: ClickEvent
        lateinit var EVENT_43: ClickEvent
        lateinit var EVENT_44: ClickEvent
        lateinit var EVENT_45: ClickEvent
        lateinit var EVENT_46: ClickEvent
        lateinit var EVENT_47: ClickEvent
        lateinit var EVENT_48: ClickEvent
        lateinit var EVENT_49: ClickEvent
        lateinit var EVENT_50: ClickEvent
        lateinit var EVENT_51: ClickEvent
        lateinit var EVENT_52: ClickEvent
        lateinit var EVENT_53: ClickEvent
        lateinit var EVENT_54: ClickEvent
        lateinit var EVENT_55: ClickEvent
        lateinit var EVENT_56: ClickEvent
        lateinit var EVENT_57: ClickEvent
        lateinit var EVENT_58: ClickEvent
        lateinit var EVENT_59: ClickEvent
        lateinit var EVENT_60: ClickEvent
        lateinit var EVENT_61: ClickEvent
        lateinit var EVENT_62: ClickEvent
        lateinit var EVENT_63: ClickEvent
        lateinit var EVENT_64: ClickEvent
        lateinit var EVENT_65: ClickEvent
        lateinit var EVENT_66: ClickEvent
        lateinit var EVENT_67: ClickEvent
        lateinit var EVENT_68: ClickEvent
        lateinit var EVENT_69: ClickEvent
        lateinit var EVENT_70: ClickEvent
        lateinit var EVENT_71: ClickEvent
        lateinit var EVENT_72: ClickEvent
        lateinit var EVENT_73: ClickEvent
        lateinit var EVENT_74: ClickEvent
        lateinit var EVENT_75: ClickEvent
        lateinit var EVENT_76: ClickEvent
        lateinit var EVENT_77: ClickEvent
        lateinit var EVENT_78: ClickEvent
        lateinit var EVENT_79: ClickEvent
        lateinit var EVENT_80: ClickEvent
        lateinit var EVENT_81: ClickEvent
        lateinit var EVENT_82: ClickEvent
        lateinit var EVENT_83: ClickEvent
        lateinit var EVENT_84: ClickEvent
        lateinit var EVENT_85: ClickEvent
        lateinit var EVENT_86: ClickEvent
        lateinit var EVENT_87: ClickEvent
        lateinit var EVENT_88: ClickEvent
        lateinit var EVENT_89: ClickEvent
        lateinit var EVENT_90: ClickEvent
        lateinit var EVENT_91: ClickEvent
        lateinit var EVENT_92: ClickEvent
        lateinit var EVENT_93: ClickEvent
        lateinit var EVENT_94: ClickEvent
        lateinit var EVENT_95: ClickEvent
        lateinit var EVENT_96: ClickEvent
        lateinit var EVENT_97: ClickEvent
        lateinit var EVENT_98: ClickEvent
        lateinit var EVENT_99: ClickEvent
        lateinit var EVENT_100: ClickEvent
        lateinit var EVENT_106: ClickEvent
        val EVENT_107 = ClickEvent(name = "EVENT_107", type = ClickCategory.Navigation, view = TrackerView.defaultScreen())
        lateinit var EVENT_112: ClickEvent
        lateinit var EVENT_113: ClickEvent
        lateinit var EVENT_114: ClickEvent
        lateinit var EVENT_115: ClickEvent
        lateinit var EVENT_116: ClickEvent
        lateinit var EVENT_117: ClickEvent
        lateinit var EVENT_118: ClickEvent
        lateinit var EVENT_130: ClickEvent
        lateinit var EVENT_132: ClickEvent
        lateinit var EVENT_134: ClickEvent
        lateinit var EVENT_135: ClickEvent
        lateinit var EVENT_140: ClickEvent
        lateinit var EVENT_141: ClickEvent
        lateinit var EVENT_142: ClickEvent
        lateinit var EVENT_143: ClickEvent
        lateinit var EVENT_144: ClickEvent
        lateinit var EVENT_145: ClickEvent
        lateinit var EVENT_146: ClickEvent
        lateinit var EVENT_147: ClickEvent
        lateinit var EVENT_148: ClickEvent
        lateinit var EVENT_149: ClickEvent
        lateinit var EVENT_150: ClickEvent
        lateinit var EVENT_151: ClickEvent
        lateinit var EVENT_152: ClickEvent
        lateinit var EVENT_153: ClickEvent
        lateinit var EVENT_154: ClickEvent
        lateinit var EVENT_155: ClickEvent
        lateinit var EVENT_156: ClickEvent
        lateinit var EVENT_157: ClickEvent
        lateinit var EVENT_158: ClickEvent
        lateinit var EVENT_159: ClickEvent
        lateinit var EVENT_160: ClickEvent
        lateinit var EVENT_162: ClickEvent
        lateinit var EVENT_163: ClickEvent
        lateinit var EVENT_164: ClickEvent
        lateinit var EVENT_165: ClickEvent
        lateinit var EVENT_166: ClickEvent
        lateinit var EVENT_167: ClickEvent
        val EVENT_168 = ClickEvent(name = "EVENT_168", type = ClickCategory.Navigation, view = TrackerView.talneToView())
        lateinit var EVENT_169: ClickEvent
        val EVENT_170 = ClickEvent(name = "EVENT_170", type = ClickCategory.Navigation, view = TrackerView.talneToView())
        val EVENT_171 = ClickEvent(name = "EVENT_171", type = ClickCategory.Navigation, view = TrackerView.talneToView())
        lateinit var EVENT_172: ClickEvent
        lateinit var EVENT_173: ClickEvent
        lateinit var EVENT_174: ClickEvent
        lateinit var EVENT_175: ClickEvent
        val EVENT_179 = ClickEvent(name = "EVENT_179", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        lateinit var EVENT_181: ClickEvent
        lateinit var EVENT_188: ClickEvent
        lateinit var EVENT_191: ClickEvent
        lateinit var EVENT_192: ClickEvent
        lateinit var EVENT_193: ClickEvent
        lateinit var EVENT_197: ClickEvent
        lateinit var EVENT_198: ClickEvent
        lateinit var EVENT_208: ClickEvent
        lateinit var EVENT_209: ClickEvent
        lateinit var EVENT_210: ClickEvent
        lateinit var EVENT_211: ClickEvent
        lateinit var EVENT_212: ClickEvent
        lateinit var EVENT_213: ClickEvent
        lateinit var EVENT_214: ClickEvent
        lateinit var EVENT_215: ClickEvent
        lateinit var EVENT_216: ClickEvent
        lateinit var EVENT_217: ClickEvent
        lateinit var EVENT_218: ClickEvent
        lateinit var EVENT_219: ClickEvent
        lateinit var EVENT_220: ClickEvent
        lateinit var EVENT_221: ClickEvent
        lateinit var EVENT_222: ClickEvent
        lateinit var EVENT_223: ClickEvent
        lateinit var EVENT_224: ClickEvent
        lateinit var EVENT_225: ClickEvent
        lateinit var EVENT_226: ClickEvent
        lateinit var EVENT_227: ClickEvent
        lateinit var EVENT_228: ClickEvent
        lateinit var EVENT_229: ClickEvent
        lateinit var EVENT_230: ClickEvent
        lateinit var EVENT_231: ClickEvent
        lateinit var EVENT_232: ClickEvent
        lateinit var EVENT_233: ClickEvent
        lateinit var EVENT_234: ClickEvent
        lateinit var EVENT_235: ClickEvent
        lateinit var EVENT_236: ClickEvent
        lateinit var EVENT_237: ClickEvent
        lateinit var EVENT_238: ClickEvent
        lateinit var EVENT_239: ClickEvent
        lateinit var EVENT_240: ClickEvent
        lateinit var EVENT_241: ClickEvent
        lateinit var EVENT_242: ClickEvent
        lateinit var EVENT_243: ClickEvent
        lateinit var EVENT_244: ClickEvent
        lateinit var EVENT_245: ClickEvent
        lateinit var EVENT_246: ClickEvent
        lateinit var EVENT_247: ClickEvent
        lateinit var EVENT_248: ClickEvent
        lateinit var EVENT_249: ClickEvent
        lateinit var EVENT_250: ClickEvent
        lateinit var EVENT_251: ClickEvent
        lateinit var EVENT_252: ClickEvent
        lateinit var EVENT_253: ClickEvent
        lateinit var EVENT_254: ClickEvent
        lateinit var EVENT_255: ClickEvent
        lateinit var EVENT_256: ClickEvent
        lateinit var EVENT_257: ClickEvent
        lateinit var EVENT_258: ClickEvent
        lateinit var EVENT_259: ClickEvent
        lateinit var EVENT_260: ClickEvent
        lateinit var EVENT_261: ClickEvent
        lateinit var EVENT_262: ClickEvent
        lateinit var EVENT_263: ClickEvent
        lateinit var EVENT_264: ClickEvent
        lateinit var EVENT_265: ClickEvent
        lateinit var EVENT_266: ClickEvent
        lateinit var EVENT_267: ClickEvent
        lateinit var EVENT_268: ClickEvent
        lateinit var EVENT_269: ClickEvent
        lateinit var EVENT_270: ClickEvent
        lateinit var EVENT_271: ClickEvent
        lateinit var EVENT_272: ClickEvent
        lateinit var EVENT_273: ClickEvent
        lateinit var EVENT_274: ClickEvent
        lateinit var EVENT_275: ClickEvent
        lateinit var EVENT_276: ClickEvent
        lateinit var EVENT_277: ClickEvent
        lateinit var EVENT_278: ClickEvent
        lateinit var EVENT_279: ClickEvent
        lateinit var EVENT_280: ClickEvent
        lateinit var EVENT_281: ClickEvent
        lateinit var EVENT_282: ClickEvent
        lateinit var EVENT_283: ClickEvent
        lateinit var EVENT_284: ClickEvent
        lateinit var EVENT_285: ClickEvent
        lateinit var EVENT_286: ClickEvent
        lateinit var EVENT_287: ClickEvent
        lateinit var EVENT_288: ClickEvent
        lateinit var EVENT_289: ClickEvent
        lateinit var EVENT_290: ClickEvent
        lateinit var EVENT_291: ClickEvent
        lateinit var EVENT_292: ClickEvent
        lateinit var EVENT_293: ClickEvent
        lateinit var EVENT_294: ClickEvent
        lateinit var EVENT_295: ClickEvent
        lateinit var EVENT_296: ClickEvent
        lateinit var EVENT_297: ClickEvent
        lateinit var EVENT_298: ClickEvent
        lateinit var EVENT_299: ClickEvent
        lateinit var EVENT_300: ClickEvent
        lateinit var EVENT_304: ClickEvent
        lateinit var EVENT_305: ClickEvent
        lateinit var EVENT_306: ClickEvent
        lateinit var EVENT_307: ClickEvent
        lateinit var EVENT_316: ClickEvent
        lateinit var EVENT_317: ClickEvent
        lateinit var EVENT_318: ClickEvent
        lateinit var EVENT_326: ClickEvent
        lateinit var EVENT_327: ClickEvent
        lateinit var EVENT_328: ClickEvent
        lateinit var EVENT_337: ClickEvent
        lateinit var EVENT_338: ClickEvent
        lateinit var EVENT_339: ClickEvent
        lateinit var EVENT_343: ClickEvent
        lateinit var EVENT_344: ClickEvent
        lateinit var EVENT_346: ClickEvent
        lateinit var EVENT_347: ClickEvent
        lateinit var EVENT_348: ClickEvent
        lateinit var EVENT_357: ClickEvent
        lateinit var EVENT_358: ClickEvent
        private lateinit var EVENT_001: ClickEvent
        lateinit var EVENT_002: ClickEvent
        val EVENT_003 = ClickEvent(name = "EVENT_003", type = ClickCategory.Navigation, view = TrackerView.previousInsurerCountScreen)
        val EVENT_004 = ClickEvent(name = "EVENT_004", type = ClickCategory.Navigation, view = TrackerView.create())
        lateinit var EVENT_011: ClickEvent
        lateinit var EVENT_012: ClickEvent
        lateinit var EVENT_013: ClickEvent
        lateinit var EVENT_014: ClickEvent
        lateinit var EVENT_015: ClickEvent
        lateinit var EVENT_016: ClickEvent
        lateinit var EVENT_017: ClickEvent
        lateinit var EVENT_018: ClickEvent
        lateinit var EVENT_019: ClickEvent
        val EVENT_020 = ClickEvent(name = "EVENT_020", type = ClickCategory.Navigation, view = TrackerView.renriLixLocationView())
        lateinit var EVENT_021: ClickEvent
        lateinit var EVENT_022: ClickEvent
        lateinit var EVENT_023: ClickEvent
        lateinit var EVENT_024: ClickEvent
        lateinit var EVENT_025: ClickEvent
        lateinit var EVENT_026: ClickEvent
        val EVENT_027 = ClickEvent(name = "EVENT_027", type = ClickCategory.Navigation, view = TrackerView.OWNER_SENIORITY)
        val EVENT_028 = ClickEvent(name = "EVENT_028", type = ClickCategory.Navigation, view = TrackerView.studentRentingTypeScreen())
        lateinit var EVENT_029: ClickEvent
        val EVENT_030 = ClickEvent(name = "EVENT_030", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val EVENT_031 = ClickEvent(name = "EVENT_031", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        lateinit var EVENT_032: ClickEvent
        val EVENT_033 = ClickEvent(name = "EVENT_033", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        lateinit var EVENT_034: ClickEvent
        lateinit var EVENT_036: ClickEvent
        lateinit var EVENT_037: ClickEvent
        val EVENT_038 = ClickEvent(name = "EVENT_038", type = ClickCategory.Navigation, view = TrackerView.roomsScreen())
        lateinit var EVENT_039: ClickEvent
        val EVENT_044 = ClickEvent(name = "EVENT_044", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        lateinit var EVENT_047: ClickEvent
        lateinit var EVENT_048: ClickEvent
        lateinit var EVENT_049: ClickEvent
        lateinit var EVENT_050: ClickEvent
        lateinit var EVENT_052: ClickEvent
        private lateinit var EVENT_057: ClickEvent
        private lateinit var EVENT_058: ClickEvent
        private lateinit var EVENT_059: ClickEvent
        private lateinit var EVENT_060: ClickEvent
        private lateinit var EVENT_061: ClickEvent
        val EVENT_062 = ClickEvent(name = "EVENT_062", type = ClickCategory.Navigation, view = TrackerView.subscriptionTermsOfUse())
        private lateinit var EVENT_063: ClickEvent
        private lateinit var EVENT_067: ClickEvent
        private lateinit var EVENT_068: ClickEvent
        private lateinit var EVENT_069: ClickEvent
        private lateinit var EVENT_070: ClickEvent
        private lateinit var EVENT_071: ClickEvent
        private lateinit var EVENT_072: ClickEvent
        private lateinit var EVENT_073: ClickEvent
        private lateinit var EVENT_074: ClickEvent
        private lateinit var EVENT_075: ClickEvent
        private lateinit var EVENT_076: ClickEvent
        private lateinit var EVENT_077: ClickEvent
        private lateinit var EVENT_078: ClickEvent
        private lateinit var EVENT_079: ClickEvent
        val EVENT_080 = ClickEvent(name = "EVENT_080", type = ClickCategory.Navigation, view = TrackerView.addressScreen())
        private lateinit var EVENT_081: ClickEvent
        private lateinit var EVENT_082: ClickEvent
        private lateinit var EVENT_085: ClickEvent
        private lateinit var EVENT_087: ClickEvent
        private lateinit var EVENT_088: ClickEvent
        val EVENT_091 = ClickEvent(name = "EVENT_091", type = ClickCategory.Navigation, view = TrackerView.EFFECT_DATE)
        private lateinit var EVENT_092: ClickEvent
        private lateinit var EVENT_093: ClickEvent
        private lateinit var EVENT_094: ClickEvent
        private lateinit var EVENT_095: ClickEvent
        private lateinit var EVENT_096: ClickEvent
        private lateinit var EVENT_097: ClickEvent
        private lateinit var EVENT_098: ClickEvent
        private lateinit var EVENT_099: ClickEvent
        private lateinit var event301: ClickEvent
        private lateinit var event302: ClickEvent
        private lateinit var event303: ClickEvent
        private lateinit var event304: ClickEvent
        private lateinit var event305: ClickEvent
        private lateinit var event306: ClickEvent
        private lateinit var event307: ClickEvent
        private lateinit var event308: ClickEvent
        private lateinit var event309: ClickEvent
        private lateinit var event310: ClickEvent
        private lateinit var event311: ClickEvent
        private lateinit var event312: ClickEvent
        private lateinit var event313: ClickEvent
        private lateinit var event314: ClickEvent
        private lateinit var event315: ClickEvent
        private lateinit var event316: ClickEvent
        private lateinit var event317: ClickEvent
        private lateinit var event318: ClickEvent
        private lateinit var event319: ClickEvent
        private lateinit var event320: ClickEvent
        private lateinit var event321: ClickEvent
        private lateinit var event322: ClickEvent
        private lateinit var event323: ClickEvent
        private lateinit var event324: ClickEvent
        private lateinit var event325: ClickEvent
        private lateinit var event326: ClickEvent
        private lateinit var event327: ClickEvent
        private lateinit var event328: ClickEvent
        private lateinit var event329: ClickEvent
        private lateinit var event330: ClickEvent
        private lateinit var event331: ClickEvent
        private lateinit var event332: ClickEvent
        private lateinit var event333: ClickEvent
        private lateinit var event334: ClickEvent
        private lateinit var event335: ClickEvent
        private lateinit var event336: ClickEvent
        private lateinit var event337: ClickEvent
        private lateinit var event338: ClickEvent
        private lateinit var event339: ClickEvent
        private lateinit var event340: ClickEvent
        private lateinit var event341: ClickEvent
        private lateinit var event342: ClickEvent
        private lateinit var event343: ClickEvent
        private lateinit var event344: ClickEvent
        private lateinit var event345: ClickEvent
        private lateinit var event346: ClickEvent
        private lateinit var event347: ClickEvent
        private lateinit var event348: ClickEvent
        private lateinit var event349: ClickEvent
        private lateinit var event350: ClickEvent
        private lateinit var event351: ClickEvent
        private lateinit var event352: ClickEvent
        private lateinit var event353: ClickEvent
        private lateinit var event354: ClickEvent
        private lateinit var event355: ClickEvent
        private lateinit var event356: ClickEvent
        private lateinit var event357: ClickEvent
        private lateinit var event358: ClickEvent
        val event006 = ClickEvent(name = "event006", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val event007 = ClickEvent(name = "event007", type = ClickCategory.Navigation, view = TrackerView.create())
        private lateinit var event008: ClickEvent
        private lateinit var event014: ClickEvent
        private lateinit var event015: ClickEvent
        private lateinit var event016: ClickEvent
        private lateinit var event066: ClickEvent
        private lateinit var event067: ClickEvent
        private lateinit var event068: ClickEvent
        private lateinit var event118: ClickEvent
        private lateinit var event119: ClickEvent
        private lateinit var event120: ClickEvent
        private lateinit var event129: ClickEvent
        private lateinit var event131: ClickEvent
        private lateinit var event137: ClickEvent
        private lateinit var event170: ClickEvent
        private lateinit var event171: ClickEvent
        private lateinit var event172: ClickEvent
        private lateinit var event176: ClickEvent
        val event177 = ClickEvent(name = "event177", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val event178 = ClickEvent(name = "event178", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        private lateinit var CLICK_020: ClickEvent
        private lateinit var CLICK_022: ClickEvent
        private lateinit var CLICK_023: ClickEvent
        private lateinit var CLICK_027: ClickEvent
        private lateinit var CLICK_030: ClickEvent
        private lateinit var CLICK_050: ClickEvent
        private lateinit var CLICK_051: ClickEvent
        private lateinit var CLICK_052: ClickEvent
        private lateinit var CLICK_053: ClickEvent
        private lateinit var CLICK_101: ClickEvent
        private lateinit var CLICK_102: ClickEvent
        private lateinit var CLICK_103: ClickEvent
        private lateinit var CLICK_104: ClickEvent
        private lateinit var CLICK_105: ClickEvent
        private lateinit var CLICK_113: ClickEvent
        private lateinit var CLICK_114: ClickEvent
        private lateinit var CLICK_115: ClickEvent
        private lateinit var CLICK_136: ClickEvent
        private lateinit var CLICK_139: ClickEvent
        private lateinit var CLICK_154: ClickEvent
        private lateinit var CLICK_155: ClickEvent
        private lateinit var CLICK_156: ClickEvent
        private lateinit var CLICK_157: ClickEvent
        private lateinit var CLICK_164: ClickEvent
        private lateinit var CLICK_205: ClickEvent
        private lateinit var CLICK_206: ClickEvent
        private lateinit var CLICK_207: ClickEvent
        private lateinit var CLICK_208: ClickEvent
        private lateinit var CLICK_209: ClickEvent
        private lateinit var CLICK_215: ClickEvent
        private lateinit var CLICK_229: ClickEvent
        private lateinit var CLICK_257: ClickEvent
        private lateinit var CLICK_258: ClickEvent
        private lateinit var CLICK_259: ClickEvent
        private lateinit var CLICK_260: ClickEvent
        private lateinit var CLICK_261: ClickEvent
        private lateinit var CLICK_287: ClickEvent
        private lateinit var CLICK_309: ClickEvent
        private lateinit var CLICK_310: ClickEvent
        private lateinit var CLICK_311: ClickEvent
        private lateinit var CLICK_312: ClickEvent
        private lateinit var CLICK_313: ClickEvent
        private lateinit var CLICK_327: ClickEvent
        private lateinit var CLICK_329: ClickEvent
        private lateinit var CLICK_330: ClickEvent
        private lateinit var CLICK_348: ClickEvent
        private lateinit var CLICK_349: ClickEvent
        private lateinit var CLICK_350: ClickEvent
        private lateinit var CLICK_361: ClickEvent
        private lateinit var CLICK_362: ClickEvent
        private lateinit var CLICK_363: ClickEvent
        private lateinit var CLICK_364: ClickEvent
        private lateinit var CLICK_365: ClickEvent
        private lateinit var CLICK_412: ClickEvent
        private lateinit var CLICK_413: ClickEvent
        private lateinit var CLICK_414: ClickEvent
        private lateinit var CLICK_415: ClickEvent
        private lateinit var CLICK_416: ClickEvent
        private lateinit var CLICK_417: ClickEvent
        private lateinit var CLICK_427: ClickEvent
        private lateinit var CLICK_428: ClickEvent
        private lateinit var CLICK_443: ClickEvent
        private lateinit var CLICK_447: ClickEvent
        private lateinit var CLICK_462: ClickEvent
        private lateinit var CLICK_463: ClickEvent
        private lateinit var CLICK_465: ClickEvent
        private lateinit var CLICK_466: ClickEvent
        private lateinit var CLICK_467: ClickEvent
        private lateinit var CLICK_468: ClickEvent
        private lateinit var CLICK_469: ClickEvent
        private lateinit var event138: ClickEvent
        private lateinit var event180: ClickEvent
        private lateinit var event359: ClickEvent
        private lateinit var event360: ClickEvent
        private lateinit var event361: ClickEvent
        private lateinit var event362: ClickEvent
        private lateinit var event363: ClickEvent
        private lateinit var event364: ClickEvent
        private lateinit var event365: ClickEvent
        val event005 = ClickEvent(name = "event005", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        private lateinit var event366: ClickEvent
        private lateinit var event139: ClickEvent
        private lateinit var event184: ClickEvent
        private lateinit var event367: ClickEvent
        private lateinit var event368: ClickEvent
        private lateinit var event369: ClickEvent
        private lateinit var event370: ClickEvent
        private lateinit var event371: ClickEvent
        private lateinit var event372: ClickEvent
        private lateinit var event373: ClickEvent
        private lateinit var event374: ClickEvent
        private lateinit var event375: ClickEvent
        private lateinit var event010: ClickEvent
        private lateinit var event376: ClickEvent
        private lateinit var event102: ClickEvent
        private lateinit var event185: ClickEvent
        private lateinit var event377: ClickEvent
        private lateinit var event083: ClickEvent
        private lateinit var event378: ClickEvent
        private lateinit var event379: ClickEvent
        private lateinit var event380: ClickEvent
        private lateinit var event381: ClickEvent
        private lateinit var event382: ClickEvent
        private lateinit var event383: ClickEvent
        private lateinit var event384: ClickEvent
        private lateinit var event009: ClickEvent
        private lateinit var event385: ClickEvent
        private lateinit var event103: ClickEvent
        private lateinit var event182: ClickEvent
        private lateinit var event386: ClickEvent
        private lateinit var event084: ClickEvent
        private lateinit var event056: ClickEvent
        private lateinit var event387: ClickEvent
        private lateinit var event388: ClickEvent
        private lateinit var event389: ClickEvent
        private lateinit var event390: ClickEvent
        private lateinit var event391: ClickEvent
        private lateinit var event392: ClickEvent
        val event040 = ClickEvent(name = "event040", type = ClickCategory.Navigation, view = TrackerView.create())
        private lateinit var event393: ClickEvent
        val event108 = ClickEvent(name = "event108", type = ClickCategory.Navigation, view = TrackerView.defaultScreen())
        val event183 = ClickEvent(name = "event183", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        private lateinit var event394: ClickEvent
        private lateinit var event395: ClickEvent
        private lateinit var event055: ClickEvent
        private lateinit var event396: ClickEvent
        private lateinit var event397: ClickEvent
        private lateinit var event398: ClickEvent
        private lateinit var event399: ClickEvent
        private lateinit var event400: ClickEvent
        private lateinit var event401: ClickEvent
        private lateinit var event402: ClickEvent
        val event109 = ClickEvent(name = "event109", type = ClickCategory.Navigation, view = TrackerView.subscriptionTermsOfUse())
        private lateinit var event190: ClickEvent
        private lateinit var event403: ClickEvent
        private lateinit var event404: ClickEvent
        private lateinit var event054: ClickEvent
        private lateinit var event405: ClickEvent
        private lateinit var event406: ClickEvent
        private lateinit var event407: ClickEvent
        private lateinit var event408: ClickEvent
        private lateinit var event409: ClickEvent
        private lateinit var event410: ClickEvent
        private lateinit var event411: ClickEvent
        private lateinit var event412: ClickEvent
        private lateinit var event111: ClickEvent
        private lateinit var event189: ClickEvent
        private lateinit var event413: ClickEvent
        private lateinit var event414: ClickEvent
        private lateinit var event415: ClickEvent
        private lateinit var event416: ClickEvent
        private lateinit var event417: ClickEvent
        private lateinit var event418: ClickEvent
        private lateinit var event419: ClickEvent
        private lateinit var event420: ClickEvent
        private lateinit var event421: ClickEvent
        private lateinit var event110: ClickEvent
        val event186 = ClickEvent(name = "event186", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        private lateinit var event422: ClickEvent
        private lateinit var event423: ClickEvent
        private lateinit var event424: ClickEvent
        private lateinit var event425: ClickEvent
        private lateinit var event426: ClickEvent
        private lateinit var event427: ClickEvent
        private lateinit var event428: ClickEvent
        private lateinit var event429: ClickEvent
        private lateinit var event430: ClickEvent
        private lateinit var event431: ClickEvent
        private lateinit var event105: ClickEvent
        val event195 = ClickEvent(name = "event195", type = ClickCategory.Navigation, view = TrackerView.defaultScreen())
        private lateinit var event432: ClickEvent
        private lateinit var event433: ClickEvent
        private lateinit var event434: ClickEvent
        private lateinit var event435: ClickEvent
        private lateinit var event436: ClickEvent
        private lateinit var event437: ClickEvent
        private lateinit var event438: ClickEvent
        private lateinit var event439: ClickEvent
        private lateinit var event440: ClickEvent
        private lateinit var event441: ClickEvent
        private lateinit var event104: ClickEvent
        private lateinit var event196: ClickEvent
        private lateinit var event442: ClickEvent
        private lateinit var event443: ClickEvent
        private lateinit var event444: ClickEvent
        private lateinit var event445: ClickEvent
        private lateinit var event446: ClickEvent
        val event123 = ClickEvent(name = "event123", type = ClickCategory.Navigation, view = TrackerView.talneToView())
        private lateinit var event447: ClickEvent
        private lateinit var event448: ClickEvent
        private lateinit var event449: ClickEvent
        private lateinit var event450: ClickEvent
        private lateinit var event121: ClickEvent
        private lateinit var event194: ClickEvent
        private lateinit var event451: ClickEvent
        private lateinit var event101: ClickEvent
        private lateinit var event452: ClickEvent
        private lateinit var event453: ClickEvent
        private lateinit var event205: ClickEvent
        private lateinit var event454: ClickEvent
        private lateinit var event455: ClickEvent
        private lateinit var event456: ClickEvent
        private lateinit var event457: ClickEvent
        private lateinit var event458: ClickEvent
        private lateinit var event187: ClickEvent
        private lateinit var event459: ClickEvent
        private lateinit var event460: ClickEvent
        private lateinit var event461: ClickEvent
        private lateinit var event462: ClickEvent
        private lateinit var event206: ClickEvent
        private lateinit var event463: ClickEvent
        private lateinit var event464: ClickEvent
        private lateinit var event465: ClickEvent
        private lateinit var event466: ClickEvent
        private lateinit var event467: ClickEvent
        private lateinit var event199: ClickEvent
        private lateinit var event468: ClickEvent
        private lateinit var event469: ClickEvent
        private lateinit var event470: ClickEvent
        private lateinit var event207: ClickEvent
        private lateinit var event471: ClickEvent
        private lateinit var event122: ClickEvent
        private lateinit var event472: ClickEvent
        private lateinit var event473: ClickEvent
        private lateinit var event474: ClickEvent
        private lateinit var event133: ClickEvent
        private lateinit var event200: ClickEvent
        private lateinit var event475: ClickEvent
        val event035 = ClickEvent(name = "event035", type = ClickCategory.Navigation, view = TrackerView.createScreen())
        private lateinit var event476: ClickEvent
        private lateinit var event201: ClickEvent
        private lateinit var event477: ClickEvent
        private lateinit var event478: ClickEvent
        private lateinit var event479: ClickEvent
        private lateinit var event480: ClickEvent
        private lateinit var event481: ClickEvent
        private lateinit var event125: ClickEvent
        private lateinit var event482: ClickEvent
        private lateinit var event483: ClickEvent
        private lateinit var event484: ClickEvent
        private lateinit var event485: ClickEvent
        private lateinit var event486: ClickEvent
        private lateinit var event204: ClickEvent
        private lateinit var event487: ClickEvent
        private lateinit var event488: ClickEvent
        private lateinit var event489: ClickEvent
        private lateinit var event490: ClickEvent
        private lateinit var event491: ClickEvent
        private lateinit var event126: ClickEvent
        private lateinit var event492: ClickEvent
        private lateinit var event493: ClickEvent
        private lateinit var event041: ClickEvent
        private lateinit var event494: ClickEvent
        private lateinit var event495: ClickEvent
        private lateinit var event203: ClickEvent
        private lateinit var event496: ClickEvent
        private lateinit var event497: ClickEvent
        private lateinit var event498: ClickEvent
        private lateinit var event499: ClickEvent
        private lateinit var event127: ClickEvent
        private lateinit var event500: ClickEvent
        private lateinit var event501: ClickEvent
        private lateinit var event045: ClickEvent
        val event051 = ClickEvent(name = "event051", type = ClickCategory.Navigation, view = TrackerView.toEvent())
        private lateinit var event502: ClickEvent
        private lateinit var event202: ClickEvent
        private lateinit var event503: ClickEvent
        private lateinit var event504: ClickEvent
        private lateinit var event505: ClickEvent
        private lateinit var event506: ClickEvent
        private lateinit var event090: ClickEvent
        private lateinit var event128: ClickEvent
        private lateinit var event507: ClickEvent
        private lateinit var event508: ClickEvent
        val event046 = ClickEvent(name = "event046", type = ClickCategory.Navigation, view = TrackerView.event())
        private lateinit var event053: ClickEvent
        private lateinit var event509: ClickEvent
        private lateinit var event510: ClickEvent
        private lateinit var event511: ClickEvent
        private lateinit var event512: ClickEvent
        private lateinit var event513: ClickEvent
        private lateinit var event089: ClickEvent
        val event124 = ClickEvent(name = "event124", type = ClickCategory.Navigation, view = TrackerView.talneToView())
        private lateinit var event514: ClickEvent
        private lateinit var event515: ClickEvent
        private lateinit var event043: ClickEvent
        private lateinit var event516: ClickEvent
        private lateinit var event517: ClickEvent
        private lateinit var event065: ClickEvent
        private lateinit var event518: ClickEvent
        private lateinit var event519: ClickEvent
        private lateinit var event520: ClickEvent
        private lateinit var event521: ClickEvent
        private lateinit var event086: ClickEvent
        private lateinit var event136: ClickEvent
        private lateinit var event522: ClickEvent
        private lateinit var event523: ClickEvent
        private lateinit var event042: ClickEvent
        private lateinit var event524: ClickEvent
        private lateinit var event525: ClickEvent
        private lateinit var event064: ClickEvent
        private lateinit var event526: ClickEvent
        private lateinit var event527: ClickEvent
        private lateinit var event528: ClickEvent
        private lateinit var event529: ClickEvent
        private lateinit var event530: ClickEvent
        private lateinit var event161: ClickEvent
        private lateinit var event531: ClickEvent
        private lateinit var event532: ClickEvent
        private lateinit var CLICK_446: ClickEvent
        private lateinit var CLICK_341: ClickEvent
        private lateinit var CLICK_018: ClickEvent
        private lateinit var CLICK_165: ClickEvent
        private lateinit var CLICK_120: ClickEvent
        private lateinit var CLICK_227: ClickEvent
        private lateinit var CLICK_445: ClickEvent
        private lateinit var CLICK_342: ClickEvent
        private lateinit var CLICK_024: ClickEvent
        private lateinit var CLICK_166: ClickEvent
        private lateinit var CLICK_073: ClickEvent
        private lateinit var CLICK_226: ClickEvent
        private lateinit var CLICK_444: ClickEvent
        private lateinit var CLICK_340: ClickEvent
        private lateinit var CLICK_016: ClickEvent
        private lateinit var CLICK_186: ClickEvent
        private lateinit var CLICK_076: ClickEvent
        private lateinit var CLICK_228: ClickEvent
        private lateinit var CLICK_450: ClickEvent
        private lateinit var CLICK_314: ClickEvent
        private lateinit var CLICK_318: ClickEvent
        private lateinit var CLICK_026: ClickEvent
        private lateinit var CLICK_187: ClickEvent
        private lateinit var CLICK_109: ClickEvent
        private lateinit var CLICK_075: ClickEvent
        private lateinit var CLICK_213: ClickEvent
        private lateinit var CLICK_448: ClickEvent
        private lateinit var CLICK_315: ClickEvent
        private lateinit var CLICK_292: ClickEvent
        private lateinit var CLICK_276: ClickEvent
        private lateinit var CLICK_028: ClickEvent
        private lateinit var CLICK_189: ClickEvent
        private lateinit var CLICK_074: ClickEvent
        private lateinit var CLICK_214: ClickEvent
        private lateinit var CLICK_460: ClickEvent
        private lateinit var CLICK_316: ClickEvent
        private lateinit var CLICK_295: ClickEvent
        private lateinit var CLICK_382: ClickEvent
        private lateinit var CLICK_029: ClickEvent
        private lateinit var CLICK_188: ClickEvent
        private lateinit var CLICK_130: ClickEvent
        private lateinit var CLICK_077: ClickEvent
        private lateinit var CLICK_142: ClickEvent
        private lateinit var CLICK_459: ClickEvent
        private lateinit var CLICK_317: ClickEvent
        private lateinit var CLICK_294: ClickEvent
        private lateinit var CLICK_390: ClickEvent
        private lateinit var CLICK_021: ClickEvent
        private lateinit var CLICK_191: ClickEvent
        private lateinit var CLICK_046: ClickEvent
        private lateinit var CLICK_072: ClickEvent
        private lateinit var CLICK_141: ClickEvent
        private lateinit var CLICK_461: ClickEvent
        private lateinit var CLICK_304: ClickEvent
        private lateinit var CLICK_293: ClickEvent
        private lateinit var CLICK_389: ClickEvent
        private lateinit var CLICK_025: ClickEvent
        private lateinit var CLICK_067: ClickEvent
        private lateinit var CLICK_244: ClickEvent
        private lateinit var CLICK_458: ClickEvent
        private lateinit var CLICK_305: ClickEvent
        private lateinit var CLICK_297: ClickEvent
        private lateinit var CLICK_391: ClickEvent
        private lateinit var CLICK_019: ClickEvent
        private lateinit var CLICK_169: ClickEvent
        private lateinit var CLICK_095: ClickEvent
        private lateinit var CLICK_246: ClickEvent
        private lateinit var CLICK_457: ClickEvent
        private lateinit var CLICK_239: ClickEvent
        private lateinit var CLICK_306: ClickEvent
        private lateinit var CLICK_296: ClickEvent
        private lateinit var CLICK_393: ClickEvent
        private lateinit var CLICK_153: ClickEvent
        private lateinit var CLICK_096: ClickEvent
        private lateinit var CLICK_245: ClickEvent
        private lateinit var CLICK_243: ClickEvent
        private lateinit var CLICK_426: ClickEvent
        private lateinit var CLICK_238: ClickEvent
        private lateinit var CLICK_303: ClickEvent
        private lateinit var CLICK_322: ClickEvent
        private lateinit var CLICK_392: ClickEvent
        private lateinit var CLICK_162: ClickEvent
        private lateinit var CLICK_097: ClickEvent
        private lateinit var CLICK_122: ClickEvent
        private lateinit var CLICK_249: ClickEvent
        private lateinit var CLICK_180: ClickEvent
        private lateinit var CLICK_241: ClickEvent
        private lateinit var CLICK_302: ClickEvent
        private lateinit var CLICK_410: ClickEvent
        private lateinit var CLICK_406: ClickEvent
        private lateinit var CLICK_161: ClickEvent
        private lateinit var CLICK_100: ClickEvent
        private lateinit var CLICK_121: ClickEvent
        private lateinit var CLICK_247: ClickEvent
        private lateinit var CLICK_178: ClickEvent
        private lateinit var CLICK_240: ClickEvent
        private lateinit var CLICK_354: ClickEvent
        private lateinit var CLICK_409: ClickEvent
        private lateinit var CLICK_407: ClickEvent
        private lateinit var CLICK_190: ClickEvent
        private lateinit var CLICK_107: ClickEvent
        private lateinit var CLICK_123: ClickEvent
        private lateinit var CLICK_248: ClickEvent
        private lateinit var CLICK_176: ClickEvent
        private lateinit var CLICK_236: ClickEvent
        private lateinit var CLICK_353: ClickEvent
        private lateinit var CLICK_411: ClickEvent
        private lateinit var CLICK_388: ClickEvent
        private lateinit var CLICK_152: ClickEvent
        private lateinit var CLICK_106: ClickEvent
        private lateinit var CLICK_124: ClickEvent
        private lateinit var CLICK_192: ClickEvent
        private lateinit var CLICK_175: ClickEvent
        private lateinit var CLICK_237: ClickEvent
        private lateinit var CLICK_319: ClickEvent
        private lateinit var CLICK_368: ClickEvent
        private lateinit var CLICK_151: ClickEvent
        private lateinit var CLICK_108: ClickEvent
        private lateinit var CLICK_118: ClickEvent
        private lateinit var CLICK_256: ClickEvent
        private lateinit var CLICK_234: ClickEvent
        private lateinit var CLICK_325: ClickEvent
        private lateinit var CLICK_373: ClickEvent
        private lateinit var CLICK_158: ClickEvent
        private lateinit var CLICK_117: ClickEvent
        private lateinit var CLICK_254: ClickEvent
        private lateinit var CLICK_235: ClickEvent
        private lateinit var CLICK_289: ClickEvent
        private lateinit var CLICK_366: ClickEvent
        private lateinit var CLICK_369: ClickEvent
        private lateinit var CLICK_179: ClickEvent
        private lateinit var CLICK_119: ClickEvent
        private lateinit var CLICK_252: ClickEvent
        private lateinit var CLICK_273: ClickEvent
        private lateinit var CLICK_288: ClickEvent
        private lateinit var CLICK_372: ClickEvent
        private lateinit var CLICK_177: ClickEvent
        private lateinit var CLICK_116: ClickEvent
        private lateinit var CLICK_056: ClickEvent
        private lateinit var CLICK_251: ClickEvent
        private lateinit var CLICK_274: ClickEvent
        private lateinit var CLICK_284: ClickEvent
        private lateinit var CLICK_371: ClickEvent
        private lateinit var CLICK_174: ClickEvent
        private lateinit var CLICK_045: ClickEvent
        private lateinit var CLICK_055: ClickEvent
        private lateinit var CLICK_253: ClickEvent
        private lateinit var CLICK_435: ClickEvent
        private lateinit var CLICK_275: ClickEvent
        private lateinit var CLICK_308: ClickEvent
        private lateinit var CLICK_285: ClickEvent
        private lateinit var CLICK_370: ClickEvent
        private lateinit var CLICK_173: ClickEvent
        private lateinit var CLICK_129: ClickEvent
        private lateinit var CLICK_048: ClickEvent
        private lateinit var CLICK_255: ClickEvent
        private lateinit var CLICK_434: ClickEvent

        /**
         * Each accessor is a custom getter with no backing field of its own, so the lateinit field
         * is read on every access rather than when the companion is initialized.
         */
        val EVENT_332: ClickEvent get() = event332
        val EVENT_131: ClickEvent get() = event131
        val EVENT_176: ClickEvent get() = event176
        val EVENT_341: ClickEvent get() = event341
        val EVENT_336: ClickEvent get() = event336
        val EVENT_350: ClickEvent get() = event350
        val EVENT_302: ClickEvent get() = event302
        val EVENT_329: ClickEvent get() = event329
        val EVENT_309: ClickEvent get() = event309
        val EVENT_314: ClickEvent get() = event314
        val EVENT_325: ClickEvent get() = event325
        val EVENT_355: ClickEvent get() = event355
        val EVENT_006: ClickEvent get() = event006
        val EVENT_333: ClickEvent get() = event333
        val EVENT_129: ClickEvent get() = event129
        val EVENT_177: ClickEvent get() = event177
        val EVENT_340: ClickEvent get() = event340
        val EVENT_335: ClickEvent get() = event335
        val EVENT_349: ClickEvent get() = event349
        val EVENT_301: ClickEvent get() = event301
        val EVENT_319: ClickEvent get() = event319
        val EVENT_310: ClickEvent get() = event310
        val EVENT_313: ClickEvent get() = event313
        val EVENT_324: ClickEvent get() = event324
        val EVENT_353: ClickEvent get() = event353
        val EVENT_008: ClickEvent get() = event008
        val EVENT_331: ClickEvent get() = event331
        val EVENT_137: ClickEvent get() = event137
        val EVENT_178: ClickEvent get() = event178
        val EVENT_345: ClickEvent get() = event345
        val EVENT_334: ClickEvent get() = event334
        val EVENT_351: ClickEvent get() = event351
        val EVENT_352: ClickEvent get() = event352
        val EVENT_308: ClickEvent get() = event308
        val EVENT_312: ClickEvent get() = event312
        val EVENT_315: ClickEvent get() = event315
        val EVENT_323: ClickEvent get() = event323
        val EVENT_354: ClickEvent get() = event354
        val EVENT_007: ClickEvent get() = event007
        val EVENT_330: ClickEvent get() = event330
        val EVENT_138: ClickEvent get() = event138
        val EVENT_180: ClickEvent get() = event180
        val EVENT_359: ClickEvent get() = event359
        val EVENT_360: ClickEvent get() = event360
        val EVENT_361: ClickEvent get() = event361
        val EVENT_303: ClickEvent get() = event303
        val EVENT_362: ClickEvent get() = event362
        val EVENT_311: ClickEvent get() = event311
        val EVENT_363: ClickEvent get() = event363
        val EVENT_364: ClickEvent get() = event364
        val EVENT_365: ClickEvent get() = event365
        val EVENT_005: ClickEvent get() = event005
        val EVENT_366: ClickEvent get() = event366
        val EVENT_139: ClickEvent get() = event139
        val EVENT_184: ClickEvent get() = event184
        val EVENT_367: ClickEvent get() = event367
        val EVENT_368: ClickEvent get() = event368
        val EVENT_369: ClickEvent get() = event369
        val EVENT_370: ClickEvent get() = event370
        val EVENT_371: ClickEvent get() = event371
        val EVENT_372: ClickEvent get() = event372
        val EVENT_373: ClickEvent get() = event373
        val EVENT_374: ClickEvent get() = event374
        val EVENT_375: ClickEvent get() = event375
        val EVENT_010: ClickEvent get() = event010
        val EVENT_376: ClickEvent get() = event376
        val EVENT_102: ClickEvent get() = event102
        val EVENT_185: ClickEvent get() = event185
        val EVENT_377: ClickEvent get() = event377
        val EVENT_083: ClickEvent get() = event083
        val EVENT_378: ClickEvent get() = event378
        val EVENT_379: ClickEvent get() = event379
        val EVENT_380: ClickEvent get() = event380
        val EVENT_381: ClickEvent get() = event381
        val EVENT_382: ClickEvent get() = event382
        val EVENT_383: ClickEvent get() = event383
        val EVENT_384: ClickEvent get() = event384
        val EVENT_009: ClickEvent get() = event009
        val EVENT_385: ClickEvent get() = event385
        val EVENT_103: ClickEvent get() = event103
        val EVENT_182: ClickEvent get() = event182
        val EVENT_386: ClickEvent get() = event386
        val EVENT_084: ClickEvent get() = event084
        val EVENT_056: ClickEvent get() = event056
        val EVENT_387: ClickEvent get() = event387
        val EVENT_388: ClickEvent get() = event388
        val EVENT_389: ClickEvent get() = event389
        val EVENT_390: ClickEvent get() = event390
        val EVENT_391: ClickEvent get() = event391
        val EVENT_392: ClickEvent get() = event392
        val EVENT_040: ClickEvent get() = event040
        val EVENT_393: ClickEvent get() = event393
        val EVENT_108: ClickEvent get() = event108
        val EVENT_183: ClickEvent get() = event183
        val EVENT_394: ClickEvent get() = event394
        val EVENT_395: ClickEvent get() = event395
        val EVENT_055: ClickEvent get() = event055
        val EVENT_322: ClickEvent get() = event322
        val EVENT_396: ClickEvent get() = event396
        val EVENT_397: ClickEvent get() = event397
        val EVENT_398: ClickEvent get() = event398
        val EVENT_399: ClickEvent get() = event399
        val EVENT_400: ClickEvent get() = event400
        val EVENT_401: ClickEvent get() = event401
        val EVENT_402: ClickEvent get() = event402
        val EVENT_109: ClickEvent get() = event109
        val EVENT_190: ClickEvent get() = event190
        val EVENT_403: ClickEvent get() = event403
        val EVENT_404: ClickEvent get() = event404
        val EVENT_054: ClickEvent get() = event054
        val EVENT_405: ClickEvent get() = event405
        val EVENT_406: ClickEvent get() = event406
        val EVENT_407: ClickEvent get() = event407
        val EVENT_408: ClickEvent get() = event408
        val EVENT_409: ClickEvent get() = event409
        val EVENT_410: ClickEvent get() = event410
        val EVENT_411: ClickEvent get() = event411
        val EVENT_412: ClickEvent get() = event412
        val EVENT_111: ClickEvent get() = event111
        val EVENT_189: ClickEvent get() = event189
        val EVENT_342: ClickEvent get() = event342
        val EVENT_413: ClickEvent get() = event413
        val EVENT_414: ClickEvent get() = event414
        val EVENT_415: ClickEvent get() = event415
        val EVENT_416: ClickEvent get() = event416
        val EVENT_417: ClickEvent get() = event417
        val EVENT_418: ClickEvent get() = event418
        val EVENT_419: ClickEvent get() = event419
        val EVENT_420: ClickEvent get() = event420
        val EVENT_421: ClickEvent get() = event421
        val EVENT_110: ClickEvent get() = event110
        val EVENT_186: ClickEvent get() = event186
        val EVENT_422: ClickEvent get() = event422
        val EVENT_423: ClickEvent get() = event423
        val EVENT_424: ClickEvent get() = event424
        val EVENT_425: ClickEvent get() = event425
        val EVENT_426: ClickEvent get() = event426
        val EVENT_427: ClickEvent get() = event427
        val EVENT_428: ClickEvent get() = event428
        val EVENT_429: ClickEvent get() = event429
        val EVENT_430: ClickEvent get() = event430
        val EVENT_431: ClickEvent get() = event431
        val EVENT_105: ClickEvent get() = event105
        val EVENT_195: ClickEvent get() = event195
        val EVENT_432: ClickEvent get() = event432
        val EVENT_433: ClickEvent get() = event433
        val EVENT_434: ClickEvent get() = event434
        val EVENT_435: ClickEvent get() = event435
        val EVENT_436: ClickEvent get() = event436
        val EVENT_437: ClickEvent get() = event437
        val EVENT_438: ClickEvent get() = event438
        val EVENT_439: ClickEvent get() = event439
        val EVENT_440: ClickEvent get() = event440
        val EVENT_441: ClickEvent get() = event441
        val EVENT_104: ClickEvent get() = event104
        val EVENT_196: ClickEvent get() = event196
        val EVENT_442: ClickEvent get() = event442
        val EVENT_443: ClickEvent get() = event443
        val EVENT_444: ClickEvent get() = event444
        val EVENT_445: ClickEvent get() = event445
        val EVENT_446: ClickEvent get() = event446
        val EVENT_123: ClickEvent get() = event123
        val EVENT_447: ClickEvent get() = event447
        val EVENT_448: ClickEvent get() = event448
        val EVENT_449: ClickEvent get() = event449
        val EVENT_450: ClickEvent get() = event450
        val EVENT_121: ClickEvent get() = event121
        val EVENT_194: ClickEvent get() = event194
        val EVENT_451: ClickEvent get() = event451
        val EVENT_101: ClickEvent get() = event101
        val EVENT_452: ClickEvent get() = event452
        val EVENT_453: ClickEvent get() = event453
        val EVENT_205: ClickEvent get() = event205
        val EVENT_454: ClickEvent get() = event454
        val EVENT_455: ClickEvent get() = event455
        val EVENT_456: ClickEvent get() = event456
        val EVENT_457: ClickEvent get() = event457
        val EVENT_458: ClickEvent get() = event458
        val EVENT_119: ClickEvent get() = event119
        val EVENT_187: ClickEvent get() = event187
        val EVENT_459: ClickEvent get() = event459
        val EVENT_460: ClickEvent get() = event460
        val EVENT_461: ClickEvent get() = event461
        val EVENT_462: ClickEvent get() = event462
        val EVENT_206: ClickEvent get() = event206
        val EVENT_463: ClickEvent get() = event463
        val EVENT_464: ClickEvent get() = event464
        val EVENT_465: ClickEvent get() = event465
        val EVENT_466: ClickEvent get() = event466
        val EVENT_467: ClickEvent get() = event467
        val EVENT_120: ClickEvent get() = event120
        val EVENT_199: ClickEvent get() = event199
        val EVENT_468: ClickEvent get() = event468
        val EVENT_469: ClickEvent get() = event469
        val EVENT_470: ClickEvent get() = event470
        val EVENT_320: ClickEvent get() = event320
        val EVENT_207: ClickEvent get() = event207
        val EVENT_471: ClickEvent get() = event471
        val EVENT_122: ClickEvent get() = event122
        val EVENT_472: ClickEvent get() = event472
        val EVENT_473: ClickEvent get() = event473
        val EVENT_474: ClickEvent get() = event474
        val EVENT_133: ClickEvent get() = event133
        val EVENT_200: ClickEvent get() = event200
        val EVENT_475: ClickEvent get() = event475
        val EVENT_035: ClickEvent get() = event035
        val EVENT_476: ClickEvent get() = event476
        val EVENT_321: ClickEvent get() = event321
        val EVENT_201: ClickEvent get() = event201
        val EVENT_477: ClickEvent get() = event477
        val EVENT_478: ClickEvent get() = event478
        val EVENT_479: ClickEvent get() = event479
        val EVENT_480: ClickEvent get() = event480
        val EVENT_481: ClickEvent get() = event481
        val EVENT_125: ClickEvent get() = event125
        val EVENT_482: ClickEvent get() = event482
        val EVENT_483: ClickEvent get() = event483
        val EVENT_484: ClickEvent get() = event484
        val EVENT_485: ClickEvent get() = event485
        val EVENT_486: ClickEvent get() = event486
        val EVENT_204: ClickEvent get() = event204
        val EVENT_487: ClickEvent get() = event487
        val EVENT_488: ClickEvent get() = event488
        val EVENT_489: ClickEvent get() = event489
        val EVENT_490: ClickEvent get() = event490
        val EVENT_491: ClickEvent get() = event491
        val EVENT_126: ClickEvent get() = event126
        val EVENT_492: ClickEvent get() = event492
        val EVENT_493: ClickEvent get() = event493
        val EVENT_041: ClickEvent get() = event041
        val EVENT_494: ClickEvent get() = event494
        val EVENT_495: ClickEvent get() = event495
        val EVENT_203: ClickEvent get() = event203
        val EVENT_496: ClickEvent get() = event496
        val EVENT_497: ClickEvent get() = event497
        val EVENT_498: ClickEvent get() = event498
        val EVENT_356: ClickEvent get() = event356
        val EVENT_499: ClickEvent get() = event499
        val EVENT_127: ClickEvent get() = event127
        val EVENT_500: ClickEvent get() = event500
        val EVENT_501: ClickEvent get() = event501
        val EVENT_045: ClickEvent get() = event045
        val EVENT_051: ClickEvent get() = event051
        val EVENT_502: ClickEvent get() = event502
        val EVENT_202: ClickEvent get() = event202
        val EVENT_503: ClickEvent get() = event503
        val EVENT_504: ClickEvent get() = event504
        val EVENT_505: ClickEvent get() = event505
        val EVENT_506: ClickEvent get() = event506
        val EVENT_090: ClickEvent get() = event090
        val EVENT_128: ClickEvent get() = event128
        val EVENT_507: ClickEvent get() = event507
        val EVENT_508: ClickEvent get() = event508
        val EVENT_046: ClickEvent get() = event046
        val EVENT_053: ClickEvent get() = event053
        val EVENT_509: ClickEvent get() = event509
        val EVENT_066: ClickEvent get() = event066
        val EVENT_510: ClickEvent get() = event510
        val EVENT_511: ClickEvent get() = event511
        val EVENT_512: ClickEvent get() = event512
        val EVENT_513: ClickEvent get() = event513
        val EVENT_089: ClickEvent get() = event089
        val EVENT_124: ClickEvent get() = event124
        val EVENT_514: ClickEvent get() = event514
        val EVENT_515: ClickEvent get() = event515
        val EVENT_043: ClickEvent get() = event043
        val EVENT_516: ClickEvent get() = event516
        val EVENT_517: ClickEvent get() = event517
        val EVENT_065: ClickEvent get() = event065
        val EVENT_518: ClickEvent get() = event518
        val EVENT_519: ClickEvent get() = event519
        val EVENT_520: ClickEvent get() = event520
        val EVENT_521: ClickEvent get() = event521
        val EVENT_086: ClickEvent get() = event086
        val EVENT_136: ClickEvent get() = event136
        val EVENT_522: ClickEvent get() = event522
        val EVENT_523: ClickEvent get() = event523
        val EVENT_042: ClickEvent get() = event042
        val EVENT_524: ClickEvent get() = event524
        val EVENT_525: ClickEvent get() = event525
        val EVENT_064: ClickEvent get() = event064
        val EVENT_526: ClickEvent get() = event526
        val EVENT_527: ClickEvent get() = event527
        val EVENT_528: ClickEvent get() = event528
        val EVENT_529: ClickEvent get() = event529
        val EVENT_530: ClickEvent get() = event530
        val EVENT_161: ClickEvent get() = event161
        val EVENT_531: ClickEvent get() = event531
        val EVENT_532: ClickEvent get() = event532
        val event_044: ClickEvent get() = EVENT_044
        val click_030: ClickEvent get() = CLICK_030
        val click_156: ClickEvent get() = CLICK_156
        val event_082: ClickEvent get() = EVENT_082
        val click_101: ClickEvent get() = CLICK_101
        val click_139: ClickEvent get() = CLICK_139
        val click_229: ClickEvent get() = CLICK_229
        val click_462: ClickEvent get() = CLICK_462
        val click_412: ClickEvent get() = CLICK_412
        val event_162: ClickEvent get() = EVENT_162
        val click_350: ClickEvent get() = CLICK_350
        val click_348: ClickEvent get() = CLICK_348
        val click_427: ClickEvent get() = CLICK_427
        val click_022: ClickEvent get() = CLICK_022
        val click_164: ClickEvent get() = CLICK_164
        val event_080: ClickEvent get() = EVENT_080
        val click_136: ClickEvent get() = CLICK_136
        val event_100: ClickEvent get() = EVENT_100
        val click_215: ClickEvent get() = CLICK_215
        val click_463: ClickEvent get() = CLICK_463
        val click_414: ClickEvent get() = CLICK_414
        val event_163: ClickEvent get() = EVENT_163
        val click_349: ClickEvent get() = CLICK_349
        val click_329: ClickEvent get() = CLICK_329
        val click_428: ClickEvent get() = CLICK_428
        val click_020: ClickEvent get() = CLICK_020
        val event_208: ClickEvent get() = EVENT_208
        val event_081: ClickEvent get() = EVENT_081
        val click_113: ClickEvent get() = CLICK_113
        val event_079: ClickEvent get() = EVENT_079
        val click_205: ClickEvent get() = CLICK_205
        val click_443: ClickEvent get() = CLICK_443
        val event_150: ClickEvent get() = EVENT_150
        val event_117: ClickEvent get() = EVENT_117
        val click_287: ClickEvent get() = CLICK_287
        val click_330: ClickEvent get() = CLICK_330
        val event_098: ClickEvent get() = EVENT_098
        val click_023: ClickEvent get() = CLICK_023
        val event_209: ClickEvent get() = EVENT_209
        val event_068: ClickEvent get() = EVENT_068
        val click_114: ClickEvent get() = CLICK_114
        val event_074: ClickEvent get() = EVENT_074
        val click_206: ClickEvent get() = CLICK_206
        val click_447: ClickEvent get() = CLICK_447
        val event_149: ClickEvent get() = EVENT_149
        val event_115: ClickEvent get() = EVENT_115
        val click_310: ClickEvent get() = CLICK_310
        val click_327: ClickEvent get() = CLICK_327
        val event_099: ClickEvent get() = EVENT_099
        val click_027: ClickEvent get() = CLICK_027
        val event_210: ClickEvent get() = EVENT_210
        val event_069: ClickEvent get() = EVENT_069
        val click_115: ClickEvent get() = CLICK_115
        val event_076: ClickEvent get() = EVENT_076
        val click_207: ClickEvent get() = CLICK_207
        val click_446: ClickEvent get() = CLICK_446
        val event_151: ClickEvent get() = EVENT_151
        val event_114: ClickEvent get() = EVENT_114
        val click_311: ClickEvent get() = CLICK_311
        val click_341: ClickEvent get() = CLICK_341
        val event_093: ClickEvent get() = EVENT_093
        val click_018: ClickEvent get() = CLICK_018
        val click_165: ClickEvent get() = CLICK_165
        val event_071: ClickEvent get() = EVENT_071
        val click_120: ClickEvent get() = CLICK_120
        val event_077: ClickEvent get() = EVENT_077
        val click_227: ClickEvent get() = CLICK_227
        val click_445: ClickEvent get() = CLICK_445
        val event_143: ClickEvent get() = EVENT_143
        val event_116: ClickEvent get() = EVENT_116
        val click_313: ClickEvent get() = CLICK_313
        val click_342: ClickEvent get() = CLICK_342
        val event_094: ClickEvent get() = EVENT_094
        val click_024: ClickEvent get() = CLICK_024
        val click_166: ClickEvent get() = CLICK_166
        val event_070: ClickEvent get() = EVENT_070
        val click_073: ClickEvent get() = CLICK_073
        val event_072: ClickEvent get() = EVENT_072
        val click_226: ClickEvent get() = CLICK_226
        val click_444: ClickEvent get() = CLICK_444
        val event_063: ClickEvent get() = EVENT_063
        val event_142: ClickEvent get() = EVENT_142
        val event_113: ClickEvent get() = EVENT_113
        val click_312: ClickEvent get() = CLICK_312
        val click_340: ClickEvent get() = CLICK_340
        val event_095: ClickEvent get() = EVENT_095
        val click_016: ClickEvent get() = CLICK_016
        val click_186: ClickEvent get() = CLICK_186
        val event_067: ClickEvent get() = EVENT_067
        val click_076: ClickEvent get() = CLICK_076
        val event_073: ClickEvent get() = EVENT_073
        val click_228: ClickEvent get() = CLICK_228
        val click_450: ClickEvent get() = CLICK_450
        val event_061: ClickEvent get() = EVENT_061
        val event_156: ClickEvent get() = EVENT_156
        val event_112: ClickEvent get() = EVENT_112
        val click_314: ClickEvent get() = CLICK_314
        val click_318: ClickEvent get() = CLICK_318
        val click_417: ClickEvent get() = CLICK_417
        val click_026: ClickEvent get() = CLICK_026
        val click_187: ClickEvent get() = CLICK_187
        val click_109: ClickEvent get() = CLICK_109
        val click_075: ClickEvent get() = CLICK_075
        val event_078: ClickEvent get() = EVENT_078
        val click_213: ClickEvent get() = CLICK_213
        val click_448: ClickEvent get() = CLICK_448
        val event_062: ClickEvent get() = EVENT_062
        val event_158: ClickEvent get() = EVENT_158
        val event_107: ClickEvent get() = EVENT_107
        val click_315: ClickEvent get() = CLICK_315
        val click_292: ClickEvent get() = CLICK_292
        val click_276: ClickEvent get() = CLICK_276
        val click_028: ClickEvent get() = CLICK_028
        val click_189: ClickEvent get() = CLICK_189
        val click_053: ClickEvent get() = CLICK_053
        val click_074: ClickEvent get() = CLICK_074
        val event_075: ClickEvent get() = EVENT_075
        val click_214: ClickEvent get() = CLICK_214
        val click_460: ClickEvent get() = CLICK_460
        val event_059: ClickEvent get() = EVENT_059
        val event_157: ClickEvent get() = EVENT_157
        val event_106: ClickEvent get() = EVENT_106
        val click_316: ClickEvent get() = CLICK_316
        val click_295: ClickEvent get() = CLICK_295
        val click_382: ClickEvent get() = CLICK_382
        val click_029: ClickEvent get() = CLICK_029
        val click_188: ClickEvent get() = CLICK_188
        val click_130: ClickEvent get() = CLICK_130
        val click_077: ClickEvent get() = CLICK_077
        val click_142: ClickEvent get() = CLICK_142
        val event_047: ClickEvent get() = EVENT_047
        val click_459: ClickEvent get() = CLICK_459
        val event_060: ClickEvent get() = EVENT_060
        val event_155: ClickEvent get() = EVENT_155
        val event_171: ClickEvent get() = EVENT_171
        val click_317: ClickEvent get() = CLICK_317
        val click_294: ClickEvent get() = CLICK_294
        val click_390: ClickEvent get() = CLICK_390
        val click_021: ClickEvent get() = CLICK_021
        val click_191: ClickEvent get() = CLICK_191
        val click_046: ClickEvent get() = CLICK_046
        val click_072: ClickEvent get() = CLICK_072
        val click_141: ClickEvent get() = CLICK_141
        val event_050: ClickEvent get() = EVENT_050
        val click_461: ClickEvent get() = CLICK_461
        val event_058: ClickEvent get() = EVENT_058
        val event_154: ClickEvent get() = EVENT_154
        val event_170: ClickEvent get() = EVENT_170
        val click_304: ClickEvent get() = CLICK_304
        val click_293: ClickEvent get() = CLICK_293
        val click_389: ClickEvent get() = CLICK_389
        val click_025: ClickEvent get() = CLICK_025
        val click_154: ClickEvent get() = CLICK_154
        val click_067: ClickEvent get() = CLICK_067
        val click_050: ClickEvent get() = CLICK_050
        val click_244: ClickEvent get() = CLICK_244
        val event_049: ClickEvent get() = EVENT_049
        val click_458: ClickEvent get() = CLICK_458
        val event_057: ClickEvent get() = EVENT_057
        val event_152: ClickEvent get() = EVENT_152
        val event_167: ClickEvent get() = EVENT_167
        val click_305: ClickEvent get() = CLICK_305
        val click_297: ClickEvent get() = CLICK_297
        val click_391: ClickEvent get() = CLICK_391
        val click_019: ClickEvent get() = CLICK_019
        val click_169: ClickEvent get() = CLICK_169
        val click_095: ClickEvent get() = CLICK_095
        val click_052: ClickEvent get() = CLICK_052
        val click_246: ClickEvent get() = CLICK_246
        val event_048: ClickEvent get() = EVENT_048
        val click_457: ClickEvent get() = CLICK_457
        val click_239: ClickEvent get() = CLICK_239
        val event_153: ClickEvent get() = EVENT_153
        val event_168: ClickEvent get() = EVENT_168
        val click_306: ClickEvent get() = CLICK_306
        val click_296: ClickEvent get() = CLICK_296
        val click_393: ClickEvent get() = CLICK_393
        val event_037: ClickEvent get() = EVENT_037
        val click_153: ClickEvent get() = CLICK_153
        val click_096: ClickEvent get() = CLICK_096
        val click_051: ClickEvent get() = CLICK_051
        val click_245: ClickEvent get() = CLICK_245
        val click_243: ClickEvent get() = CLICK_243
        val click_426: ClickEvent get() = CLICK_426
        val click_238: ClickEvent get() = CLICK_238
        val event_147: ClickEvent get() = EVENT_147
        val event_169: ClickEvent get() = EVENT_169
        val click_303: ClickEvent get() = CLICK_303
        val click_322: ClickEvent get() = CLICK_322
        val click_392: ClickEvent get() = CLICK_392
        val event_036: ClickEvent get() = EVENT_036
        val click_162: ClickEvent get() = CLICK_162
        val click_097: ClickEvent get() = CLICK_097
        val click_122: ClickEvent get() = CLICK_122
        val click_249: ClickEvent get() = CLICK_249
        val click_180: ClickEvent get() = CLICK_180
        val event_016: ClickEvent get() = EVENT_016
        val click_241: ClickEvent get() = CLICK_241
        val event_146: ClickEvent get() = EVENT_146
        val event_173: ClickEvent get() = EVENT_173
        val click_302: ClickEvent get() = CLICK_302
        val click_410: ClickEvent get() = CLICK_410
        val click_406: ClickEvent get() = CLICK_406
        val event_039: ClickEvent get() = EVENT_039
        val click_161: ClickEvent get() = CLICK_161
        val click_100: ClickEvent get() = CLICK_100
        val click_121: ClickEvent get() = CLICK_121
        val click_247: ClickEvent get() = CLICK_247
        val click_178: ClickEvent get() = CLICK_178
        val event_021: ClickEvent get() = EVENT_021
        val click_240: ClickEvent get() = CLICK_240
        val event_148: ClickEvent get() = EVENT_148
        val event_172: ClickEvent get() = EVENT_172
        val click_354: ClickEvent get() = CLICK_354
        val click_409: ClickEvent get() = CLICK_409
        val click_407: ClickEvent get() = CLICK_407
        val event_038: ClickEvent get() = EVENT_038
        val click_190: ClickEvent get() = CLICK_190
        val click_107: ClickEvent get() = CLICK_107
        val click_123: ClickEvent get() = CLICK_123
        val click_248: ClickEvent get() = CLICK_248
        val click_176: ClickEvent get() = CLICK_176
        val event_022: ClickEvent get() = EVENT_022
        val click_236: ClickEvent get() = CLICK_236
        val event_145: ClickEvent get() = EVENT_145
        val event_174: ClickEvent get() = EVENT_174
        val click_353: ClickEvent get() = CLICK_353
        val click_411: ClickEvent get() = CLICK_411
        val click_388: ClickEvent get() = CLICK_388
        val event_026: ClickEvent get() = EVENT_026
        val click_152: ClickEvent get() = CLICK_152
        val click_106: ClickEvent get() = CLICK_106
        val click_124: ClickEvent get() = CLICK_124
        val click_192: ClickEvent get() = CLICK_192
        val click_175: ClickEvent get() = CLICK_175
        val event_031: ClickEvent get() = EVENT_031
        val click_237: ClickEvent get() = CLICK_237
        val event_144: ClickEvent get() = EVENT_144
        val event_165: ClickEvent get() = EVENT_165
        val click_319: ClickEvent get() = CLICK_319
        val click_364: ClickEvent get() = CLICK_364
        val click_368: ClickEvent get() = CLICK_368
        val event_027: ClickEvent get() = EVENT_027
        val click_151: ClickEvent get() = CLICK_151
        val click_108: ClickEvent get() = CLICK_108
        val click_118: ClickEvent get() = CLICK_118
        val click_256: ClickEvent get() = CLICK_256
        val click_234: ClickEvent get() = CLICK_234
        val event_018: ClickEvent get() = EVENT_018
        val event_092: ClickEvent get() = EVENT_092
        val event_160: ClickEvent get() = EVENT_160
        val event_166: ClickEvent get() = EVENT_166
        val click_325: ClickEvent get() = CLICK_325
        val click_363: ClickEvent get() = CLICK_363
        val click_373: ClickEvent get() = CLICK_373
        val event_029: ClickEvent get() = EVENT_029
        val click_158: ClickEvent get() = CLICK_158
        val click_105: ClickEvent get() = CLICK_105
        val click_117: ClickEvent get() = CLICK_117
        val click_254: ClickEvent get() = CLICK_254
        val click_235: ClickEvent get() = CLICK_235
        val event_019: ClickEvent get() = EVENT_019
        val event_091: ClickEvent get() = EVENT_091
        val event_159: ClickEvent get() = EVENT_159
        val event_164: ClickEvent get() = EVENT_164
        val click_289: ClickEvent get() = CLICK_289
        val click_366: ClickEvent get() = CLICK_366
        val click_369: ClickEvent get() = CLICK_369
        val event_028: ClickEvent get() = EVENT_028
        val click_179: ClickEvent get() = CLICK_179
        val click_104: ClickEvent get() = CLICK_104
        val click_119: ClickEvent get() = CLICK_119
        val click_252: ClickEvent get() = CLICK_252
        val event_017: ClickEvent get() = EVENT_017
        val event_020: ClickEvent get() = EVENT_020
        val click_273: ClickEvent get() = CLICK_273
        val event_141: ClickEvent get() = EVENT_141
        val event_192: ClickEvent get() = EVENT_192
        val click_288: ClickEvent get() = CLICK_288
        val click_365: ClickEvent get() = CLICK_365
        val click_372: ClickEvent get() = CLICK_372
        val event_025: ClickEvent get() = EVENT_025
        val click_177: ClickEvent get() = CLICK_177
        val click_116: ClickEvent get() = CLICK_116
        val click_056: ClickEvent get() = CLICK_056
        val click_257: ClickEvent get() = CLICK_257
        val event_015: ClickEvent get() = EVENT_015
        val click_251: ClickEvent get() = CLICK_251
        val click_274: ClickEvent get() = CLICK_274
        val event_140: ClickEvent get() = EVENT_140
        val event_191: ClickEvent get() = EVENT_191
        val click_309: ClickEvent get() = CLICK_309
        val click_284: ClickEvent get() = CLICK_284
        val click_371: ClickEvent get() = CLICK_371
        val event_024: ClickEvent get() = EVENT_024
        val click_174: ClickEvent get() = CLICK_174
        val click_045: ClickEvent get() = CLICK_045
        val click_055: ClickEvent get() = CLICK_055
        val click_253: ClickEvent get() = CLICK_253
        val click_435: ClickEvent get() = CLICK_435
        val event_003: ClickEvent get() = EVENT_003
        val click_275: ClickEvent get() = CLICK_275
        val event_118: ClickEvent get() = EVENT_118
        val event_193: ClickEvent get() = EVENT_193
        val click_308: ClickEvent get() = CLICK_308
        val click_285: ClickEvent get() = CLICK_285
        val click_370: ClickEvent get() = CLICK_370
        val event_023: ClickEvent get() = EVENT_023
        val click_173: ClickEvent get() = CLICK_173
        val click_129: ClickEvent get() = CLICK_129
        val click_048: ClickEvent get() = CLICK_048
        val click_255: ClickEvent get() = CLICK_255
        val click_434: ClickEvent get() = CLICK_434
        val event_002: ClickEvent get() = EVENT_002
        val event_096: ClickEvent get() = EVENT_096
        val event_135: ClickEvent get() = EVENT_135

        /**
         * Each eventNNN() returns the shared companion preset, so repeated calls yield the
         * identical instance rather than a copy.
         */
        fun event002() = EVENT_002
        /**
         * Each eventNNN() returns the shared companion preset, so repeated calls yield the
         * identical instance rather than a copy. Its view and other fields were fixed when the
         * preset was created and cannot be changed per call.
         */
        fun event003() = EVENT_003
        fun event004() = EVENT_004
        fun event005() = EVENT_005
        fun event006() = EVENT_006
        fun event007() = EVENT_007
        fun event008() = EVENT_008
        fun event009() = EVENT_009
        fun event010() = EVENT_010
        fun event011() = EVENT_011
        fun event012() = EVENT_012
        fun event013() = EVENT_013

        fun event014() = EVENT_014
        fun event015() = EVENT_015
        fun event016() = EVENT_016
        fun event017() = EVENT_017
        fun event018() = EVENT_018
        fun event019() = EVENT_019
        fun event020() = EVENT_020
        fun event021() = EVENT_021
        fun event022() = EVENT_022
        fun event023() = EVENT_023
        fun event024() = EVENT_024
        fun event025() = EVENT_025
        fun event026() = EVENT_026

        fun event027() = EVENT_027
        fun event028() = EVENT_028
        fun event029() = EVENT_029
        fun event030() = EVENT_030
        fun event031() = EVENT_031
        fun event032() = EVENT_032
        fun event033() = EVENT_033
        fun event034() = EVENT_034
        fun event035() = EVENT_035
        fun event036() = EVENT_036
        fun event037() = EVENT_037
        fun event038() = EVENT_038
        fun event039() = EVENT_039

        fun event040() = EVENT_040
        fun event041() = EVENT_041
        fun event042() = EVENT_042
        fun event043() = EVENT_043
        fun event044() = EVENT_044
        fun event045() = EVENT_045
        fun event046() = EVENT_046
        fun event047() = EVENT_047
        fun event048() = EVENT_048
        fun event049() = EVENT_049
        fun event050() = EVENT_050
        fun event051() = EVENT_051
        fun event052() = EVENT_052

        fun event053() = EVENT_053
        fun event054() = EVENT_054
        fun event055() = EVENT_055
        fun event056() = EVENT_056
        fun event057() = EVENT_057
        fun event058() = EVENT_058
        fun event059() = EVENT_059
        fun event060() = EVENT_060
        fun event061() = EVENT_061
        fun event062() = EVENT_062
        fun event063() = EVENT_063
        fun event064() = EVENT_064
        fun event065() = EVENT_065

        fun event066() = EVENT_066
        fun event067() = EVENT_067
        fun event068() = EVENT_068
        fun event069() = EVENT_069
        fun event070() = EVENT_070
        fun event071() = EVENT_071
        fun event072() = EVENT_072
        fun event073() = EVENT_073
        fun event074() = EVENT_074
        fun event075() = EVENT_075
        fun event076() = EVENT_076
        fun event077() = EVENT_077
        fun event078() = EVENT_078

        fun event079() = EVENT_079
        fun event080() = EVENT_080
        fun event081() = EVENT_081
        fun event082() = EVENT_082
        fun event083() = EVENT_083
        fun event084() = EVENT_084
        fun event085() = EVENT_085
        fun event086() = EVENT_086
        fun event087() = EVENT_087
        fun event088() = EVENT_088
        fun event089() = EVENT_089
        fun event090() = EVENT_090
        fun event091() = EVENT_091

        fun event092() = EVENT_092
        fun event093() = EVENT_093
        fun event094() = EVENT_094
        fun event095() = EVENT_095
        fun event096() = EVENT_096
        fun event097() = EVENT_097
        fun event098() = EVENT_098
        fun event099() = EVENT_099
        fun event100() = EVENT_100
        fun event101() = EVENT_101
        fun event102() = EVENT_102
        fun event103() = EVENT_103
        fun event104() = EVENT_104

        fun event105() = EVENT_105
        fun event106() = EVENT_106
        fun event107() = EVENT_107
        fun event108() = EVENT_108
        fun event109() = EVENT_109
        fun event110() = EVENT_110
        fun event111() = EVENT_111
        fun event112() = EVENT_112
        fun event113() = EVENT_113
        fun event114() = EVENT_114
        fun event115() = EVENT_115
        fun event116() = EVENT_116
        fun event117() = EVENT_117

        fun event118() = EVENT_118
        fun event119() = EVENT_119
        fun event120() = EVENT_120
        fun event121() = EVENT_121
        fun event122() = EVENT_122
        fun event123() = EVENT_123
        fun event124() = EVENT_124
        fun event125() = EVENT_125
        fun event126() = EVENT_126
        fun event127() = EVENT_127
        fun event128() = EVENT_128
        fun event129() = EVENT_129
        fun event130() = EVENT_130

        fun event131() = EVENT_131
        fun event132() = EVENT_132
        fun event133() = EVENT_133
        fun event134() = EVENT_134
        fun event135() = EVENT_135
        fun event136() = EVENT_136
        fun event137() = EVENT_137
        fun event138() = EVENT_138
        fun event139() = EVENT_139
        fun event140() = EVENT_140
        fun event141() = EVENT_141
        fun event142() = EVENT_142
        fun event143() = EVENT_143

        fun event144() = EVENT_144
        fun event145() = EVENT_145
        fun event146() = EVENT_146
        fun event147() = EVENT_147
        fun event148() = EVENT_148
        fun event149() = EVENT_149
        fun event150() = EVENT_150
        fun event151() = EVENT_151
        fun event152() = EVENT_152
        fun event153() = EVENT_153
        fun event154() = EVENT_154
        fun event155() = EVENT_155
        fun event156() = EVENT_156

        fun event157() = EVENT_157
        fun event158() = EVENT_158
        fun event159() = EVENT_159
        fun event160() = EVENT_160
        fun event161() = EVENT_161
        fun event162() = EVENT_162
        fun event163() = EVENT_163
        fun event164() = EVENT_164
        fun event165() = EVENT_165
        fun event166() = EVENT_166
        fun event167() = EVENT_167
        fun event168() = EVENT_168
        fun event169() = EVENT_169

        fun event170() = EVENT_170
        fun event171() = EVENT_171
        fun event172() = EVENT_172
        fun event173() = EVENT_173
        fun event174() = EVENT_174
        fun event175() = EVENT_175
        fun event176() = EVENT_176
        fun event177() = EVENT_177
        fun event178() = EVENT_178
        fun event179() = EVENT_179
        fun event180() = EVENT_180
        fun event181() = EVENT_181
        fun event182() = EVENT_182

        fun event183() = EVENT_183
        fun event184() = EVENT_184
        fun event185() = EVENT_185
        fun event186() = EVENT_186
        fun event187() = EVENT_187
        fun event188() = EVENT_188
        fun event189() = EVENT_189
        fun event190() = EVENT_190
        fun event191() = EVENT_191
        fun event192() = EVENT_192
        fun event193() = EVENT_193
        fun event194() = EVENT_194
        fun event195() = EVENT_195

        fun event196() = EVENT_196
        fun event197() = EVENT_197
        fun event198() = EVENT_198
        fun event199() = EVENT_199
        fun event200() = EVENT_200
        fun event201() = EVENT_201
        fun event202() = EVENT_202
        fun event203() = EVENT_203
        fun event204() = EVENT_204
        fun event205() = EVENT_205
        fun event206() = EVENT_206
        fun event207() = EVENT_207
        /**
         * Unlike the eventNNN() presets, this builds a new event on every call, because the view
         * comes from the caller rather than being fixed in advance. It keeps the NAVIGATE click
         * type and sets no placement or value. It is marked non-legacy.
         */
        fun invoiceRegularizationContractChoice(trackerView: TrackerView) = ClickEvent(
            name = "invoiceRegularization_contractChoice",
            type = ClickCategory.Popin,
            view = trackerView,
            legacy = false
        )

        fun event209() = EVENT_209
        fun event210() = EVENT_210
        fun event211() = EVENT_211
        fun event212() = EVENT_212
        fun event213() = EVENT_213
        fun event214() = EVENT_214

        // Copies the event; every argument left out keeps the event's own value.
        fun copy(
            event: ClickEvent,
            name: String = event.name,
            type: ClickCategory = event.category,
            clickType: ClickType? = event.clickType,
            view: TrackerView = event.view,
            eventPlacement: String? = event.eventPlacement,
            value: String? = event.value,
            legacy: Boolean = event.legacy
        ) = ClickEvent(
            name,
            type,
            clickType,
            view,
            eventPlacement,
            value,
            legacy,
            isBusinessKpi = event.isBusinessKpi
        )

        /**
         * Unlike copy, this leaves nothing of the event's own value in place when the argument is
         * left out: value defaults to null, so withValue(event) passes null to the event's own
         * withValue.
         */
        fun withValue(
            event: ClickEvent,
            value: String? = null
        ) = event.withValue(value)


        // Only name and category are passed by position. clickType comes next in the constructor and
        // has a default, so everything after category is passed by name in order to skip it. eventView
        // and isBusinessKpi have no defaults and must always be given.
        private val LANDING_QUOTE_START = ClickEvent(
            "landing_quoteStart",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.landing(),
            isBusinessKpi = true,
        )
        // Has the same category, view and KPI flag as LANDING_QUOTE_START, so only the name tells the
        // two landing clicks apart.
        private val LANDING_CONNECT = ClickEvent("landing_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.landing(), isBusinessKpi = true)
        private val OPTIN_CONTEXT_NEXT = ClickEvent("optinContext_next", ClickCategory.Navigation, eventView = TrackerView.FACTORY.optinContext(), isBusinessKpi = false)
        // The greenCardMemo entries are the first Popin entries in this list. Both report on the same
        // view and differ by name only.
        private val GREEN_CARD_MEMO_DETAILS =
            ClickEvent("greenCardMemo_details", ClickCategory.Popin, eventView = TrackerView.FACTORY.greenCardMemo(), isBusinessKpi = false)
        private val GREEN_CARD_MEMO_UNDERSTAND =
            ClickEvent("greenCardMemo_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.greenCardMemo(), isBusinessKpi = false)
        // The entries from here down to HOME_BENEFITS_DETAILS are the only ones in this catalogue that
        // set zone. Every other entry leaves it null.
        private val HOME_PROFILE =
            ClickEvent("home_profile", ClickCategory.Navigation, eventView = TrackerView.FACTORY.home(), zone = "body", isBusinessKpi = false)
        // The zone "alerts" is shared by four entries (appointment list, overdue, weather service and
        // compliance), so the zone alone does not identify the click. The name does.
        private val HOME_APPOINTMENT_LIST =
            ClickEvent("home_appointment_list", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
        private val HOME_OVERDUE_REGULARIZE =
            ClickEvent("home_overdue_regularize", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
        private val HOME_WEATHER_SERVICE_DETAILS = ClickEvent(
            "home_weatherService_details",
            ClickCategory.Block,
            eventView = TrackerView.FACTORY.home(),
            zone = "alerts",
            isBusinessKpi = false,
        )
        private val HOME_COMPLIANCE_ADD_PROOFS =
            ClickEvent("home_compliance_addProofs", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
        private val HOME_SHORTCUTS_CHOICE =
            ClickEvent("home_shortcuts_choice", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "shortcuts", isBusinessKpi = false)
        private val HOME_CLAIMS_DETAILS =
            ClickEvent("home_claimsDetails", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "claimsBlock", isBusinessKpi = false)
        private val HOME_CONTRACTS_DETAILS = ClickEvent(
            "home_contractsDetails",
            ClickCategory.Block,
            eventView = TrackerView.FACTORY.home(),
            zone = "contractsBlock",
            isBusinessKpi = false,
        )
        private val HOME_PRODUCTS_CHOICE =
            ClickEvent("home_products_choice", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
        private val HOME_SPONSORSHIP_GO = ClickEvent(
            "home_sponsorship_go",
            ClickCategory.Block,
            eventView = TrackerView.FACTORY.home(),
            zone = "sponsorshipBlock",
            isBusinessKpi = false,
        )
        private val HOME_PROMOTE_GO =
            ClickEvent("home_promote_go", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "promoteBlock", isBusinessKpi = false)
        private val HOME_NEWS_READ = ClickEvent("home_news_read", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "newsBlock", isBusinessKpi = false)
        // Shares the zone "productsBlock" with HOME_PRODUCTS_CHOICE and HOME_RESUME_JOURNEY_LIST.
        private val HOME_RESUME_JOURNEY_GO =
            ClickEvent("home_resumeJourney_go", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
        private val HOME_RESUME_JOURNEY_LIST =
            ClickEvent("home_resumeJourney_list", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
        // This is the only home entry with a preset click type, DropDown. Calling withClickType on it
        // replaces DropDown instead of adding to it.
        private val HOME_BENEFITS_DETAILS = ClickEvent(
            "home_benefitsDetails",
            ClickCategory.Block,
            clickType = ClickType.DropDown,
            eventView = TrackerView.FACTORY.home(),
            zone = "benefitsBlock",
            isBusinessKpi = false,
        )
        // All three optinCollect entries count as business KPIs even though they are Popin clicks. The
        // KPI flag is set per entry and is never derived from the category.
        private val OPTIN_COLLECT_ACCEPT =
            ClickEvent("optinCollect_accept", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
        private val OPTIN_COLLECT_REFUSE =
            ClickEvent("optinCollect_refuse", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
        private val OPTIN_COLLECT_PRIVACY_POLICY =
            ClickEvent("optinCollect_privacyPolicy", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
        // Unlike the optinCollect popin above, neither newConditionsTermsConsent entry counts as a
        // KPI.
        private val NEW_CONDITIONS_TERMS_CONSENT_VALIDATE =
            ClickEvent("newConditionsTermsConsent_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.newConditionsTermsConsent(), isBusinessKpi = false)
        private val NEW_CONDITIONS_TERMS_CONSENT_DETAILS =
            ClickEvent("newConditionsTermsConsent_details", ClickCategory.Popin, eventView = TrackerView.FACTORY.newConditionsTermsConsent(), isBusinessKpi = false)
        // Differs from INVOICE_REGULARIZATION_VALIDATE below in both name and view. This entry carries
        // the home_ prefix and the homeInvoiceRegularization view.
        private val HOME_INVOICE_REGULARIZATION_VALIDATE =
            ClickEvent("home_invoiceRegularization_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.homeInvoiceRegularization(), isBusinessKpi = false)
        private val INVOICE_REGULARIZATION_VALIDATE =
            ClickEvent("invoiceRegularization_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularization(), isBusinessKpi = false)
        private val INVOICE_REGULARIZATION_SUCCESS_UNDERSTAND =
            ClickEvent("invoiceRegularizationSuccess_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularizationSuccess(), isBusinessKpi = false)
        // Shares the invoiceRegularizationSuccess view with the entry above. Only the name separates
        // the two actions on that screen.
        private val INVOICE_REGULARIZATION_SUCCESS_IBAN_UPDATE =
            ClickEvent("invoiceRegularizationSuccess_ibanUpdate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularizationSuccess(), isBusinessKpi = false)
        private val CONTACT_FAQ =
            ClickEvent("contact_faq", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
        private val CONTACT_CHAT =
            ClickEvent("contact_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
        private
        val CONTACT_APPOINTMENT_DETAILS = ClickEvent("contact_appointmentDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
        private
        val CONTACT_APPOINTMENTS_LIST = ClickEvent("contact_appointmentsList", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
        private
        val CONTACT_APPOINTMENT_NEW = ClickEvent("contact_appointmentNew", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)

        // Start of the quote entries. KPI flags are mixed within this group: product choice,
        // advantages, the mobile steps, acquisition type, exclusion edit and several CRM and disaster
        // clicks count, while most other steps do not.
        private val QUOTE_CHOICE_PRODUCT = ClickEvent("telbeVik_product", ClickCategory.Navigation, eventView = TrackerView.FACTORY.telbeVik(), isBusinessKpi = true)
        private
        val QUOTE_ADVANTAGES_VALIDATE = ClickEvent("quoteAdvantages_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAdvantages(), isBusinessKpi = true)
        private
        val QUOTE_MOBILE_TEST_ELIGIBILITY = ClickEvent("quoteMobile_testEligibility", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobile(), isBusinessKpi = true)
        private
        // Although the name starts with quoteMobile_, this entry reports on the quoteMobileResult
        // view, as does QUOTE_MOBILE_NOT_ELIGIBLE. QUOTE_MOBILE_TEST_ELIGIBILITY stays on quoteMobile.
        val QUOTE_MOBILE_INTERESTED = ClickEvent("quoteMobile_interested", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobileResult(), isBusinessKpi = true)
        private
        val QUOTE_MOBILE_NOT_ELIGIBLE = ClickEvent("quoteMobile_notEligible", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobileResult(), isBusinessKpi = true)
        private
        val QUOTE_INSURANCE_STATUS_CHOICE = ClickEvent("quoteInsuranceStatus_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatus(), isBusinessKpi = false)
        private
        // Both wait entries use the quoteInsuranceStatusWait view, not quoteInsuranceStatus, even
        // though their names start with quoteInsuranceStatus_.
        val QUOTE_INSURANCE_STATUS_WAIT_UNDERSTAND =
            ClickEvent("quoteInsuranceStatus_wait_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatusWait(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_STATUS_WAIT_CLOSE =
            ClickEvent("quoteInsuranceStatus_wait_close", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatusWait(), isBusinessKpi = false)
        private
        val QUOTE_ACQUISITION_TYPE_CHOICE = ClickEvent("quoteAcquisitionType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAcquisitionType(), isBusinessKpi = true)
        private val QUOTE_USAGE_CHOICE = ClickEvent("quoteUsage_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteUsage(), isBusinessKpi = false)
        private
        val QUOTE_MILEAGE_CHOICE = ClickEvent("quoteMileage_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMileage(), isBusinessKpi = false)
        private
        // Presets Input, as do QUOTE_VEHICLE_VALIDATE, QUOTE_AGE_VALIDATE,
        // QUOTE_DRIVING_LICENSE_AGE_VALIDATE, QUOTE_ROOMS_VALIDATE, QUOTE_IDENTITY_VALIDATE,
        // QUOTE_DISASTERS_DETAILS_VALIDATE and APP_CLICK_QUOTE_CRM_VALIDATE. Most other validate
        // entries leave the type null.
        val QUOTE_LOCATION_VALIDATE = ClickEvent(
            "quoteLocation_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteLocation(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_HISTORY_VALIDATE = ClickEvent("quoteHistory_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
        private
        // The quoteHistory answers use Interaction, while QUOTE_HISTORY_VALIDATE on the same view uses
        // Navigation. Category is what separates these answers from the validate click.
        val QUOTE_HISTORY_INSURANCE_LACK = ClickEvent("quoteHistory_insuranceLack", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
        private
        val QUOTE_HISTORY_ALCOHOL = ClickEvent("quoteHistory_alcohol", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
        private
        val QUOTE_HISTORY_LICENSE_CANCELED =
            ClickEvent("quoteHistory_licenseCanceled", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
        private
        val QUOTE_HISTORY_CONTRACT_TERMINATED =
            ClickEvent("quoteHistory_contractTerminated", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
        private
        // Counts as a KPI. QUOTE_EXCLUSION_TERMINATE, further down on the same quoteExclusion view,
        // does not.
        val QUOTE_EXCLUSION_EDIT = ClickEvent("quoteExclusion_edit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteExclusion(), isBusinessKpi = true)
        private
        val QUOTE_VEHICLE_SEARCHING_METHOD_CHOICE = ClickEvent("quoteVehicleSearchingMethod_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleSearchingMethod(), isBusinessKpi = false)
        private
        val QUOTE_VEHICLE_VALIDATE =
            ClickEvent(
                "quoteVehicle_validate",
                ClickCategory.Navigation,
                clickType = ClickType.Input,
                eventView = TrackerView.FACTORY.quoteVehicle(),
                isBusinessKpi = false
            )
        private
        val QUOTE_VEHICLE_MANUAL_SEARCH_VALIDATE = ClickEvent("quoteVehicleManualSearch_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleManualSearch(), isBusinessKpi = false)
        private
        val QUOTE_VEHICLE_MODIFICATION_CHOICE =
            ClickEvent("quoteVehicleModification_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleModification(), isBusinessKpi = false)
        private
        val QUOTE_AGE_VALIDATE =
            ClickEvent("quoteAge_validate", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.quoteAge(), isBusinessKpi = false)
        private
        val QUOTE_DRIVING_LICENSE_AGE_VALIDATE = ClickEvent(
            "quoteDrivingLicenseAge_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteDrivingLicenseAge(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_DRIVING_LICENSE_AGE_FOREIGN_HELP =
            ClickEvent("quoteDrivingLicenseAge_foreignHelp", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrivingLicenseAge(), isBusinessKpi = false)
        private
        val QUOTE_SUPERVISED_DRIVING_CHOICE =
            ClickEvent("quoteSupervisedDriving_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteSupervisedDriving(), isBusinessKpi = false)
        private
        val QUOTE_DRIVING_LICENSE_FOREIGN_LIST =
            ClickEvent("quoteDrivingLicenseForeignList", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteDrivingLicenseForeignList(), isBusinessKpi = true)
        private
        val QUOTE_INSURANCE_SENIORITY_VALIDATE = ClickEvent("quoteRenvoNix_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_SENIORITY_VALIDATE_ALT = ClickEvent("quoteRenvoNix_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_SENIORITY_HELP = ClickEvent("quoteRenvoNix_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
        private
        // All quoteRenvoNix entries report on the same view, including the two Details
        // entries. Only the name distinguishes the details step.
        val QUOTE_INSURANCE_SENIORITY_DETAILS_VALIDATE =
            ClickEvent("quoteRenvoNixDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
        private
        // This is the only Interaction entry on the seniority view. Every other entry there uses
        // Navigation.
        val QUOTE_INSURANCE_SENIORITY_DETAILS_MONTHS_CONFIRMATION = ClickEvent(
            "quoteRenvoNixDetails_monthsConfirmation",
            ClickCategory.Interaction,
            eventView = TrackerView.FACTORY.quoteRenvoNix(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_INSURANCE_SENIORITY_NEVER = ClickEvent("quoteRenvoNix_never", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
        private
        // Both CRM bonus entries use Action, while the CRM validate entry below uses Navigation with
        // Input.
        val QUOTE_CRM_BONUS = ClickEvent("quoteCrm_bonus", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteCrm(), isBusinessKpi = false)
        private
        val QUOTE_CRM_BONUS_PERIOD = ClickEvent("quoteCrm_bonusPeriod", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteCrm(), isBusinessKpi = false)
        private
        // The app_click_ prefix is part of the stored name string. Nothing in this class adds or
        // strips prefixes, so it is kept exactly as written.
        val APP_CLICK_QUOTE_CRM_VALIDATE =
            ClickEvent(
                "app_click_quoteCrm_validate",
                ClickCategory.Navigation,
                clickType = ClickType.Input,
                eventView = TrackerView.FACTORY.quoteCrm(),
                isBusinessKpi = true
            )
        private
        // Counts as a KPI even though it is a Popin click.
        val QUOTE_CRM_EXPLANATION_MODIFY = ClickEvent("quoteCrmExplanation_modify", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteCrmExplanation(), isBusinessKpi = true)
        private
        val QUOTE_DISASTERS_VALIDATE = ClickEvent("quoteDisasters_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDisasters(), isBusinessKpi = false)
        private
        // Counts as a KPI and presets Input, while QUOTE_DISASTERS_VALIDATE on the previous step is
        // neither.
        val QUOTE_DISASTERS_DETAILS_VALIDATE =
            ClickEvent(
                "quoteDisastersDetails_validate",
                ClickCategory.Navigation,
                clickType = ClickType.Input,
                eventView = TrackerView.FACTORY.quoteDisastersDetails(),
                isBusinessKpi = true
            )
        private
        // Uses Interaction, while QUOTE_PROFESSION_VALIDATE on the same view uses Navigation.
        val QUOTE_PROFESSION_PRO_CAR_USAGE = ClickEvent("quoteProfession_proCarUsage", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteProfession(), isBusinessKpi = false)
        private
        val QUOTE_PROFESSION_VALIDATE = ClickEvent("quoteProfession_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteProfession(), isBusinessKpi = false)
        private
        val QUOTE_HOUSE_CHOICE = ClickEvent("quoteHouse_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteHouse(), isBusinessKpi = false)
        private
        val QUOTE_FLOOR_CHOICE = ClickEvent("quoteFloor_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteFloor(), isBusinessKpi = false)
        private
        val QUOTE_FURNITURE_CHOICE = ClickEvent("quoteFurniture_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteFurniture(), isBusinessKpi = false)
        private
        val QUOTE_ROOMS_VALIDATE =
            ClickEvent("quoteRooms_validate", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.quoteRooms(), isBusinessKpi = false)
        private
        // This entry reports on quoteRooms. Its validate counterpart below reports on the separate
        // quoteRoomsCalculator view.
        val QUOTE_ROOMS_CALCULATOR = ClickEvent("quoteRooms_calculator", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRooms(), isBusinessKpi = false)
        private
        val QUOTE_ROOMS_CALCULATOR_VALIDATE = ClickEvent("quoteRoomsCalculator_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsCalculator(), isBusinessKpi = false)
        private
        val QUOTE_ROOMS_LORLADEX_CHOICE = ClickEvent("quoteRoomsLorladex_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsLorladex(), isBusinessKpi = false)
        private
        // Shares the quoteRoomsLorladex view with QUOTE_ROOMS_LORLADEX_CHOICE and differs only
        // by name.
        val QUOTE_ROOMS_LORLADEX_SIZE_CHOICE = ClickEvent("quoteRoomsLorladex_sizeChoice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsLorladex(), isBusinessKpi = false)
        private
        // From here through QUOTE_BUILDING_DATE_CHOICE, most entries preset Select.
        val QUOTE_ROOMS_VERANDAS_CHOICE = ClickEvent(
            "quoteRoomsVerandas_choice",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteRoomsVerandas(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_ARRANGEMENTS_CHOICE = ClickEvent("quoteArrangements_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteArrangements(), isBusinessKpi = false)
        private
        // "none" and validate both preset Select, while QUOTE_ARRANGEMENTS_CHOICE on the same view
        // leaves the type null. The click type therefore distinguishes these two from the plain
        // choice.
        val QUOTE_ARRANGEMENTS_NONE = ClickEvent(
            "quoteArrangements_none",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteArrangements(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_ARRANGEMENTS_VALIDATE = ClickEvent(
            "quoteArrangements_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteArrangements(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_HEATING_CERTIFICATION_CHOICE = ClickEvent(
            "quoteHeatingCertification_choice",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteHeatingCertification(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_SURVEILLANCE_DETAILS_CHOICE = ClickEvent(
            "quoteSurveillanceDetails_choice",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteSurveillanceDetails(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_BUILDING_DATE_CHOICE = ClickEvent(
            "quoteBuildingDate_choice",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.quoteBuildingDate(),
            isBusinessKpi = false,
        )
        private
        // These three choice entries preset Input rather than the Select used by the choices above.
        val HOUSING_TYPE_CHOICE =
            ClickEvent("housingType_choice", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.housingType(), isBusinessKpi = false)
        private
        val OWNER_TYPE_CHOICE =
            ClickEvent("ownerType_choice", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.ownerType(), isBusinessKpi = false)
        private
        val OWNER_SENIORITY_CHOICE = ClickEvent(
            "ownerSeniority_choice",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.ownerSeniority(),
            isBusinessKpi = false,
        )
        private
        // QUOTE_PARKING_TYPE_CHOICE_ALT further down uses this same name on the parkingType view. This
        // entry is on quoteParking.
        val QUOTE_PARKING_TYPE_CHOICE = ClickEvent("quoteParkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParking(), isBusinessKpi = false)
        private
        val QUOTE_PARKING_PRIVATE_SHELTERED_CHOICE =
            ClickEvent("quoteParkingPrivate_sheltered_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParkingPrivate(), isBusinessKpi = false)
        private
        // The sheltered and closed answers use Action, while the validate entry on the same view uses
        // Navigation.
        val QUOTE_PARKING_COLLECTIVE_SHELTERED = ClickEvent("quoteParkingCollective_sheltered", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
        private
        val QUOTE_PARKING_COLLECTIVE_CLOSED = ClickEvent("quoteParkingCollective_closed", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
        private
        val QUOTE_PARKING_COLLECTIVE_VALIDATE = ClickEvent("quoteParkingCollective_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
        private
        val QUOTE_ACQUISITION_DATE_VALIDATE = ClickEvent("quoteAcquisitionDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAcquisitionDate(), isBusinessKpi = false)
        private
        // Uses the same event name as QUOTE_PARKING_TYPE_CHOICE. Only the view, parkingType here,
        // differs.
        val QUOTE_PARKING_TYPE_CHOICE_ALT = ClickEvent("quoteParkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.parkingType(), isBusinessKpi = false)
        private
        val QUOTE_DRIVING_LICENCE_TYPE_CHOICE = ClickEvent("quoteDrivingLicenceType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrivingLicenceType(), isBusinessKpi = false)
        private
        val QUOTE_YOUNG_DRIVER_PRICE = ClickEvent("quoteYoungDriver_price", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteYoungDriver(), isBusinessKpi = false)
        private
        // The break confirmation and duration entries use Interaction, while
        // QUOTE_INSURANCE_BREAK_VALIDATE on the same view uses Navigation.
        val QUOTE_INSURANCE_BREAK_CONFIRMATION =
            ClickEvent("quoteInsurance_break_confirmation", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_BREAK_DURATION = ClickEvent("quoteInsurance_break_duration", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_BREAK_VALIDATE = ClickEvent("quoteInsurance_break_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
        private
        val QUOTE_CERTIFICATE_HOLDER_CHOICE = ClickEvent("quote_certificateHolder_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteCertificateHolder(), isBusinessKpi = false)
        private
        // Same split as the break entries: the answers use Interaction and the validate entry uses
        // Navigation.
        val QUOTE_INSURANCE_VEHICLE_INSURED =
            ClickEvent("quoteInsurance_vehicle_insured", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_VEHICLE_BREAK_DURATION =
            ClickEvent("quoteInsurance_vehicle_breakDuration", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_VEHICLE_VALIDATE =
            ClickEvent("quoteInsurance_vehicle_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_INSURER_NUMBER_CHOICE =
            ClickEvent("quoteInsurance_insurerNumber_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceInsurerNumber(), isBusinessKpi = false)
        private
        // The termination reason, insurer and unpayment entries use Interaction.
        // QUOTE_INSURANCE_TERMINATION_VALIDATE uses Navigation.
        val QUOTE_INSURANCE_TERMINATION_REASON =
            ClickEvent("quoteInsurance_termination_reason", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_TERMINATION_INSURER =
            ClickEvent("quoteInsurance_termination_insurer", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
        private
        val QUOTE_INSURANCE_TERMINATION_UNPAYMENT_SOLVED = ClickEvent(
            "quoteInsurance_termination_unpaymentSolved",
            ClickCategory.Interaction,
            eventView = TrackerView.FACTORY.quoteInsuranceTermination(),
            isBusinessKpi = false,
        )
        private
        val QUOTE_INSURANCE_TERMINATION_VALIDATE =
            ClickEvent("quoteInsurance_termination_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
        private
        // Account creation and sign-in use Action, while validate and privacy policy on the same view
        // use Navigation.
        val QUOTE_RAG_PROPOSAL_ACCOUNT_CREATION =
            ClickEvent("quoteRAG_proposal_accountCreation", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
        private
        val QUOTE_RAG_PROPOSAL_SIGNIN =
            ClickEvent("quoteRAG_proposal_signin", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
        private
        val QUOTE_RAG_PROPOSAL_VALIDATE =
            ClickEvent("quoteRAG_proposal_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
        private
        val QUOTE_RAG_PROPOSAL_PRIVACY_POLICY =
            ClickEvent("quoteRAG_proposal_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
        private
        val QUOTE_RAG_PROPOSAL_SAVED_VALIDATE =
            ClickEvent("quoteRAG_proposalSaved_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposalSaved(), isBusinessKpi = false)
        private
        val QUOTE_ADDITIONAL_DRIVER_TYPE_CHOICE =
            ClickEvent("quoteDrabeBexType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrabeBexType(), isBusinessKpi = false)
        private
        val QUOTE_OCCASIONAL_DRIVER_VALIDATE =
            ClickEvent("quoteOccasionalDriver_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteOccasionalDriver(), isBusinessKpi = false)
        private
        val QUOTE_OCCASIONAL_DRIVER_ADD_SECONDARY = ClickEvent("quoteOccasionalDriver_addSecondary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteOccasionalDriver(), isBusinessKpi = false)
        private
        val QUOTE_DRIVER_TYPE_CHOICE = ClickEvent("quoteDriverType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDriverType(), isBusinessKpi = false)
        private
        val QUOTE_RELATIONSHIP_CHOICE = ClickEvent("quoteRelationship_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRelationship(), isBusinessKpi = false)
        private
        // Reports on the quoteRelationship view shared with QUOTE_RELATIONSHIP_CHOICE.
        val QUOTE_RELATIONSHIP_CHILD_TOO_YOUNG_UNDERSTOOD =
            ClickEvent("quoteRelationshipIxneLin_understood", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRelationship(), isBusinessKpi = false)
        private
        val QUOTE_IDENTITY_VALIDATE =
            ClickEvent(
                "quoteIdentity_validate",
                ClickCategory.Navigation,
                clickType = ClickType.Input,
                eventView = TrackerView.FACTORY.quoteIdentity(),
                isBusinessKpi = false
            )
        private
        // Adding a driver counts as a KPI, but cancelling on the same view does not.
        val OFFER_DRIVER_ADD = ClickEvent("offerDriver_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDriver(), isBusinessKpi = true)
        private
        val OFFER_DRIVER_CANCEL = ClickEvent("offerDriver_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDriver(), isBusinessKpi = false)
        private
        val ADD_DRIVER_CONFIRMATION_SHARE = ClickEvent("addDriver_confirmation_share", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
        private
        val ADD_DRIVER_CONFIRMATION_LATER = ClickEvent("addDriver_confirmation_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
        private
        val ADD_DRIVER_QR_CODE_SHARE_LINK = ClickEvent("addDriver_qrCode_shareLink", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
        private
        val ADD_DRIVER_QR_CODE_CANCEL = ClickEvent("addDriver_qrCode_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
        private
        val REVIEW_GO_TO_STORE = ClickEvent("review_goToStore", ClickCategory.Navigation, eventView = TrackerView.FACTORY.review(), isBusinessKpi = true)
        private
        val REVIEW_NOT_NOW = ClickEvent("review_notNow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.review(), isBusinessKpi = true)
        private
        // Reports on defaultView, as do WALLET_MY_QUOTES_SUBSCRIPTION and UPLOAD_PICKER_ACTION.
        val ON_BOARDING_EXIT = ClickEvent("onBoarding_exit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
        private
        // Every exit entry counts as a KPI: the exit click on offerQuote and the three popin answers
        // on offerQuoteExit.
        val OFFER_QUOTE_EXIT = ClickEvent("offerQuote_exit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_EXIT_SAVE_QUOTE = ClickEvent("offerQuote_exit_saveQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_EXIT_CHAT = ClickEvent("offerQuote_exit_chat", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_EXIT_QUIT = ClickEvent("offerQuote_exit_quit", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
        private
        // Uses Action even though it is a chat click, while OFFER_QUOTE_VALIDATE below uses
        // Navigation.
        val OFFER_QUOTE_CONTACT_CHAT = ClickEvent("offerQuote_contact_chat", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_VALIDATE = ClickEvent("offerQuote_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_SUBSCRIBE = ClickEvent("offerQuote_subscribe", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_SAVE = ClickEvent("offerQuote_save", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        // From here down to OFFER_QUOTE_PRIVACY_POLICY, no offerQuote entry counts as a KPI.
        val OFFER_QUOTE_PAYMENT_TYPE = ClickEvent("offerQuote_paymentType", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_FORMULA_SELECT = ClickEvent("offerQuote_formulaSelect", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_FORMULA_SELECT_DETAILS = ClickEvent("offerQuote_formulaSelect_details", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_ARROW_SCROLL = ClickEvent("offerQuote_arrowScroll", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

        // Base for OFFER_QUOTE_VARIABILITIES_SCHOOL_INSURANCE. It must stay declared above that entry,
        // because companion properties are initialized in text order.
        private val OFFER_QUOTE_VARIABILITIES = ClickEvent("offerQuote_variabilities", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        // Built at initialization from the entry above, adding only the eventValue "school_insurance".
        // If this line were moved above OFFER_QUOTE_VARIABILITIES, it would read the base before the
        // base is set and fail with a NullPointerException on the JVM.
        private val OFFER_QUOTE_VARIABILITIES_SCHOOL_INSURANCE = OFFER_QUOTE_VARIABILITIES.withValue("school_insurance")
        // Base for the Plus and Minus variants below. The same declaration-order rule applies.
        private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD = ClickEvent("offerQuote_melvaVel_addChild", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        // The Plus and Minus variants share name, view and flags with the base and differ only in
        // click type. The base itself keeps a null type.
        private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD_PLUS = OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD.withClickType(ClickType.Plus)
        private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD_MINUS = OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD.withClickType(ClickType.Minus)
        private val OFFER_QUOTE_HELP = ClickEvent("offerQuote_help", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private val OFFER_QUOTE_GUARANTEES = ClickEvent("offerQuote_guarantees", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        // This name has no underscore and reports on offerQuote. The close entry below has its own
        // name and uses the offerQuoteGuaranteesTable view.
        private val OFFER_QUOTE_GUARANTEES_TABLE = ClickEvent("offerQuoteGuaranteesTable", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private val OFFER_QUOTE_GUARANTEES_TABLE_CLOSE = ClickEvent("offerQuote_guaranteesTable_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesTable(), isBusinessKpi = false)
        private val OFFER_QUOTE_VIEW_DOCUMENT = ClickEvent("offerQuote_viewDocument", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private val OFFER_QUOTE_FAQ = ClickEvent("offerQuote_FAQ", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private val OFFER_QUOTE_PRIVACY_POLICY = ClickEvent("offerQuote_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

        // Counts as a KPI, unlike the childInsurance and verandaInsurance entries on the same view.
        private val OFFER_QUOTE_WARRANTIES = ClickEvent("offerQuote_warranties", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private val OFFER_QUOTE_CHILD_INSURANCE = ClickEvent("offerQuote_childInsurance", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private val OFFER_QUOTE_VERANDA_INSURANCE = ClickEvent("offerQuote_verandaInsurance", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        // The two help openers count as KPIs. The matching close clicks on their own popin views do
        // not.
        private val OFFER_QUOTE_VARIABILITIES_HELP_DEDUCTIBLES =
            ClickEvent("offerQuote_variabilitiesHelpDeductibles", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private val OFFER_QUOTE_VARIABILITIES_HELP_COVERAGES =
            ClickEvent("offerQuote_variabilitiesHelpCoverages", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        val VARIABILITIES_HELP_DEDUCTIBLES_CLOSE =
            ClickEvent("variabilitiesHelpDeductibles_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesHelpDeductibles(), isBusinessKpi = false)
        val VARIABILITIES_HELP_COVERAGES_CLOSE =
            ClickEvent("variabilitiesHelpCoverages_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesHelpCoverages(), isBusinessKpi = false)
        // The edit openers count as KPIs. The validate clicks on the variabilitiesEdit* popin views do
        // not.
        private val OFFER_QUOTE_VARIABILITIES_EDIT_DEDUCTIBLES = ClickEvent("offerQuote_variabilitiesEditDeductibles", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        val VARIABILITIES_EDIT_DEDUCTIBLES_VALIDATE = ClickEvent("variabilitiesEditDeductibles_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesEditDeductibles(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_VARIABILITIES_EDIT_COVERAGES = ClickEvent("offerQuote_variabilitiesEditCoverages", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        val VARIABILITIES_EDIT_COVERAGES_VALIDATE = ClickEvent("variabilitiesEditCoverages_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesEditCoverages(), isBusinessKpi = false)
        private
        // Of the three driver entries on offerQuote, only OFFER_QUOTE_DRIVER_ADD counts as a KPI.
        val OFFER_QUOTE_DRIVER_ACTIVATION = ClickEvent("offerQuote_driver_activation", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_DRIVER_ADD = ClickEvent("offerQuote_driver_add", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
        private
        val OFFER_QUOTE_DRIVER_REMOVE = ClickEvent("offerQuote_driver_remove", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
        private
        // Both additional-driver detail entries count as KPIs and use Navigation.
        val OFFER_ADDITIONAL_DRIVER_DETAIL_CHANGE_STATUS = ClickEvent("offerDrabeBexDetail_changeStatus", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDrabeBexDetail(), isBusinessKpi = true)
        private
        val OFFER_ADDITIONAL_DRIVER_DETAIL_DELETE = ClickEvent("offerDrabeBexDetail_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDrabeBexDetail(), isBusinessKpi = true)
        private
        // Presets Select. The infos entry below on the same view uses Action with no preset type.
        val OFFER_QUOTE_MILEAGE_VARIABILITY = ClickEvent(
            "offerQuote_mileageVariability",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.offerQuote(),
            isBusinessKpi = false,
        )
        private
        val OFFER_QUOTE_MILEAGE_VARIABILITY_INFOS = ClickEvent("offerQuote_mileageVariability_infos", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

        // The app_click_ prefix is part of the stored name, as in APP_CLICK_QUOTE_CRM_VALIDATE.
        private val APP_CLICK_OFFER_QUOTE_MILEAGE_INFOS_VALIDATE = ClickEvent("app_click_offerQuote_mileageInfos_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteMileageInfos(), isBusinessKpi = false)
        private val APP_CLICK_OFFER_QUOTE_MILEAGE_INFOS_CLOSE = ClickEvent("app_click_offerQuote_mileageInfos_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteMileageInfos(), isBusinessKpi = false)
        private val OFFER_QUOTE_SEND_MAIL = ClickEvent("offerQuote_sendMail", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuoteSend(), isBusinessKpi = true)
        // Reuses the name "offerQuote_subscribe" from OFFER_QUOTE_SUBSCRIBE. Only the view,
        // offerQuoteSend, tells the two apart.
        private val OFFER_QUOTE_SEND_MAIL_SUBSCRIBE = ClickEvent("offerQuote_subscribe", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuoteSend(), isBusinessKpi = true)
        private val SIGNUP_EXPLANATION_CONNECT = ClickEvent("signupExplanation_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.signupExplanation(), isBusinessKpi = true)
        private
        val OFFER_EMAIL_SENT_CHAT = ClickEvent("offerEmailSent_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerEmailSent(), isBusinessKpi = true)
        private
        val OFFER_EMAIL_SENT_SUBSCRIPTION = ClickEvent("offerEmailSent_subscription", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerEmailSent(), isBusinessKpi = true)
        private
        // Most subscription entries count as KPIs. The exceptions start at
        // SUBSCRIPTION_BILLING_ADDRESS_VALIDATE.
        val SUBSCRIPTION_LICENSE_PLATE_VALIDATE = ClickEvent("subscriptionLicensePlate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionLicensePlate(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_LICENSE_PLATE_SKIP = ClickEvent("subscriptionLicensePlate_skip", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionLicensePlate(), isBusinessKpi = true)
        private
        // The only subscription entry with a preset click type, Input.
        val SUBSCRIPTION_AGE_VALIDATE =
            ClickEvent(
                "subscriptionAge_validate",
                ClickCategory.Navigation,
                clickType = ClickType.Input,
                eventView = TrackerView.FACTORY.subscriptionAge(),
                isBusinessKpi = true
            )
        private
        val SUBSCRIPTION_BIRTH_PLACE_VALIDATE = ClickEvent("subscriptionBirthPlace_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBirthPlace(), isBusinessKpi = true)
        private
        // Set, modify and validate use Action. The fill popin entries below use Popin, and every one
        // of them counts as a KPI, including close and cancel.
        val SUBSCRIPTION_CHILDREN_INSURANCE_SET = ClickEvent("subscriptionBelteVel_set", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_CHILDREN_INSURANCE_MODIFY = ClickEvent("subscriptionBelteVel_modify", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_CHILDREN_INSURANCE_VALIDATE = ClickEvent("subscriptionBelteVel_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_CLOSE = ClickEvent("subscriptionBelteVelFill_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_VALIDATE = ClickEvent("subscriptionBelteVelFill_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_CANCEL = ClickEvent("subscriptionBelteVelFill_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_PHOTOS_TUTORIAL_SKIP = ClickEvent("subscriptionPhotosTutorial_skip", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosTutorial(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_PHOTOS_TUTORIAL_TAKE_PHOTO = ClickEvent("subscriptionPhotosTutorial_takePhoto", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosTutorial(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_PHOTOS_UPLOAD_VALIDATE = ClickEvent("subscriptionPhotosUpload_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosUpload(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_ADDRESS_VALIDATE = ClickEvent("subscriptionAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionAddress(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_ADDRESS_CONFLICT_NEW_QUOTE =
            ClickEvent(
                "subscriptionAddressConflict_newQuote",
                ClickCategory.Popin,
                eventView = TrackerView.FACTORY.subscriptionAddressConflict(),
                isBusinessKpi = true
            )
        private
        val SUBSCRIPTION_ADDRESS_CONFLICT_EDIT = ClickEvent("subscriptionAddressConflict_edit", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionAddressConflict(), isBusinessKpi = true)
        private
        // The billing address, residence, parking and mileage entries are not KPIs, unlike the
        // subscription steps around them.
        val SUBSCRIPTION_BILLING_ADDRESS_VALIDATE = ClickEvent("subscriptionBillingAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBillingAddress(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_BILLING_ADDRESS_CHOICE = ClickEvent("subscriptionBillingAddress_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBillingAddress(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_RESIDENCE_CHOICE = ClickEvent("subscriptionResidence_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionResidence(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_RESIDENCE_VALIDATE = ClickEvent("subscriptionResidence_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionResidence(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_PARKING_VALIDATE = ClickEvent("subscriptionParking_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionParking(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_INSURANCE_STATUS = ClickEvent("subscriptionInsuranceStatus", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionInsuranceStatus(), isBusinessKpi = true)
        private
        val APP_CLICK_SUB_QUAVELIX_EXCLU_VALIDATE = ClickEvent("'app_click_subQuavelixExclu_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subQuavelixExclu(), isBusinessKpi = false)
        private
        // Calendar uses Action and validate uses Navigation. Both count as KPIs.
        val SUB_QUAVELIX_EXCLU_CONFIRM_CALENDAR = ClickEvent("subQuavelixExcluConfirm_calendar", ClickCategory.Action, eventView = TrackerView.FACTORY.subQuavelixExcluConfirm(), isBusinessKpi = true)
        private
        val SUB_QUAVELIX_EXCLU_CONFIRM_VALIDATE = ClickEvent("subQuavelixExcluConfirm_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subQuavelixExcluConfirm(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_HAMON_LAW_TERMINATION_NO_THANKS =
            ClickEvent("subscriptionPelsaTixTermination_noThanks", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPelsaTixTermination(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_HAMON_LAW_TERMINATION_VALIDATE =
            ClickEvent("subscriptionPelsaTixTermination_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPelsaTixTermination(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_HAMON_LAW_OBNOZO_INFORMATION_TERMINATION_VALIDATE =
            ClickEvent(
                "subscriptionPelsaTixObnozoInformationTermination_validate",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.subscriptionPelsaTixObnozoInformation(),
                isBusinessKpi = true
            )
        private
        // The generic confirmation popin entries do not count as KPIs.
        val CONFIRMATION_CONFIRM = ClickEvent("confirmation_confirm", ClickCategory.Popin, eventView = TrackerView.FACTORY.confirmation(), isBusinessKpi = false)
        private
        val CONFIRMATION_CANCEL = ClickEvent("confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.confirmation(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_EFFECT_DATE_VALIDATE = ClickEvent("subscriptionEffectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionEffectDate(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_RECAP_VALIDATE = ClickEvent("subscriptionRecap_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionRecap(), isBusinessKpi = true)
        private
        // Unlike SUBSCRIPTION_RECAP_VALIDATE on the same view, this Action entry is not a KPI.
        val SUBSCRIPTION_RECAP_PROOFS_INFO = ClickEvent("subscriptionRecap_proofsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionRecap(), isBusinessKpi = false)
        private
        val SUBSCRIPTION_REQUIREMENTS_VALIDATE = ClickEvent("subscriptionRequirements_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionRequirements(), isBusinessKpi = true)
        private
        val SUBSCRIPTION_MILEAGE_VALIDATE = ClickEvent("subscriptionMileage_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionMileage(), isBusinessKpi = false)
        private
        // All four levy-choice entries count as KPIs. The promo and info clicks use Action, and
        // validate uses Navigation.
        val SUB_LEVY_CHOICE_VALIDATE = ClickEvent("subLevyChoice_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
        private
        val SUB_LEVY_CHOICE_ADD_PROMO = ClickEvent("subLevyChoice_addPromo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
        private
        val SUB_LEVY_CHOICE_DELETE_PROMO = ClickEvent("subLevyChoice_deletePromo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
        private
        val SUB_LEVY_CHOICE_TWO_MONTHS_INFO = ClickEvent("subLevyChoice_twoMonthsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
        private
        val APP_CLICK_VOUCHER_CODE_CANCEL = ClickEvent("app_click_vounchercode_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.voucherCode(), isBusinessKpi = false)
        private
        // Only this validate click presets Input. The cancel entry on the same view leaves the type
        // null.
        val APP_CLICK_VOUCHER_CODE_VALIDATE =
            ClickEvent("app_click_vounchercode_validate", ClickCategory.Popin, clickType = ClickType.Input, eventView = TrackerView.FACTORY.voucherCode(), isBusinessKpi = false)
        private
        // Every addVoucherCode entry presets Select, including cancel and the billing download. The
        // click type therefore never separates them.
        val ADD_VOUCHER_CODE_VALIDATE =
            ClickEvent("addVoucherCode_validate", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCode(), isBusinessKpi = false)
        private
        val ADD_VOUCHER_CODE_VALIDATION_VALIDATE =
            ClickEvent(
                "addVoucherCode_validation_validate",
                ClickCategory.Action,
                clickType = ClickType.Select,
                eventView = TrackerView.FACTORY.addVoucherCodeValidation(),
                isBusinessKpi = false
            )
        private
        val ADD_VOUCHER_CODE_CONFIRMATION_VALIDATE =
            ClickEvent(
                "addVoucherCode_confirmation_validate",
                ClickCategory.Popin,
                clickType = ClickType.Select,
                eventView = TrackerView.FACTORY.addVoucherCodeConfirmation(),
                isBusinessKpi = false
            )
        private
        val ADD_VOUCHER_CODE_CONFIRMATION_CANCEL = ClickEvent(
            "addVoucherCode_confirmation_cancel",
            ClickCategory.Popin,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.addVoucherCodeConfirmation(),
            isBusinessKpi = false,
        )
        private
        val ADD_VOUCHER_CODE_SUCCESS_UNDERSTAND =
            ClickEvent("addVoucherCode_success_understand", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCodeSuccess(), isBusinessKpi = false)
        private
        val ADD_VOUCHER_CODE_SUCCESS_BILLING_DOWNLOAD =
            ClickEvent("addVoucherCode_success_billingDownload", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCodeSuccess(), isBusinessKpi = false)
        private
        val GENERATE_DOCUMENTS_ERROR_APPOINTMENT = ClickEvent("generateDocumentsError_appointment", ClickCategory.Action, eventView = TrackerView.FACTORY.generateDocumentsError(), isBusinessKpi = true)
        private
        val UPLOAD_DRIVER_LICENSE_VALIDATE =
            ClickEvent(
                "upload_driverLicense_validate",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.uploadDriverLicense(),
                isBusinessKpi = false
            )
        private
        // Counts as a KPI and uses Action, while the other signature validate entries below use Popin
        // or Action with mixed flags.
        val SIGNATURE_CONTRACT_VALIDATE = ClickEvent("signatureContract_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureContract(), isBusinessKpi = true)
        private
        val SIGNATURE_PHONE_UPDATE_VALIDATE =
            ClickEvent("signaturePhoneUpdate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = true)
        private
        // Cancel does not count as a KPI, while validate on the same popin does.
        val SIGNATURE_PHONE_UPDATE_CANCEL =
            ClickEvent("signaturePhoneUpdate_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
        private
        // Resend and validate count as KPIs. SIGNATURE_SMS_CODE_MODIFY on the same view does not.
        val SIGNATURE_SMS_CODE_RESEND_SMS =
            ClickEvent("signatureSmsCode_resendSms", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = true)
        private
        val SIGNATURE_SMS_CODE_VALIDATE =
            ClickEvent("signatureSmsCode_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = true)
        private
        val SIGNATURE_SMS_CODE_MODIFY =
            ClickEvent("signatureSmsCode_modify", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = false)
        private
        val CONTACT_PREPARATION_APPOINTMENT =
            ClickEvent("contactPreparation_appointment", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contactPreparation(), isBusinessKpi = true)
        private
        val WALLET_MY_QUOTES_SUBSCRIPTION =
            ClickEvent("walletMyQuotes_subscription", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
        private
        val SPONSORSHIP_LAUNCH_WORKFLOW =
            ClickEvent("sponsorship_launchWorkflow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
        private
        val SPONSORSHIP_RULES =
            ClickEvent("sponsorship_rules", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
        private
        val SPONSORSHIP_IN_PROGRESS =
            ClickEvent("sponsorship_inProgress", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
        private
        val SPONSORSHIP_SUCCESS_LIST =
            ClickEvent("sponsorship_successList", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
        private
        val SPONSORSHIP_IN_PROGRESS_RESEND =
            ClickEvent("sponsorshipInProgress_resend", ClickCategory.Action, eventView = TrackerView.FACTORY.sponsorshipInProgress(), isBusinessKpi = true)
        private
        val SPONSORSHIP_NOT_ELIGIBLE_VALIDATE =
            ClickEvent("sponsorshipNotEligible_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.sponsorshipNotEligible(), isBusinessKpi = true)
        private
        // Validate counts as a KPI. The proofsInfo Action entry on the same view does not.
        val POST_SUBSCRIPTION_CONFIRMATION_VALIDATE =
            ClickEvent("postSubscriptionConfirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionConfirmation(), isBusinessKpi = true)
        private
        val POST_SUBSCRIPTION_CONFIRMATION_PROOFS_INFO =
            ClickEvent("postSubscriptionConfirmation_proofsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.postSubscriptionConfirmation(), isBusinessKpi = false)
        private
        val POST_SUBSCRIPTION_UPLOAD_DOCUMENTS_NEXT =
            ClickEvent("postSubscriptionUploadDocuments_next", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionUploadDocuments(), isBusinessKpi = true)
        private
        val POST_SUBSCRIPTION_UPLOAD_DOCUMENTS_HELP =
            ClickEvent("postSubscriptionUploadDocuments_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionUploadDocuments(), isBusinessKpi = true)
        private
        val POST_SUBSCRIPTION_NEED_HELP_PRIMARY =
            ClickEvent("postSubscriptionNeedHelp_primary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionNeedHelp(), isBusinessKpi = true)
        private
        val POST_SUBSCRIPTION_NEED_HELP_SECONDARY =
            ClickEvent("postSubscriptionNeedHelp_secondary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionNeedHelp(), isBusinessKpi = true)
        private
        val POST_SUBSCRIPTION_REDIRECTION_CHOICES =
            ClickEvent("postSubscriptionRedirection_choices", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionRedirection(), isBusinessKpi = true)
        private
        // Both offline entries count as KPIs.
        val OFFLINE_CHOICES_WORKFLOW = ClickEvent("offlineChoices_workflow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offlineChoices(), isBusinessKpi = true)
        private
        val OFFLINE_DOCUMENTS_AUTHENTICATION_CONNECT =
            ClickEvent("offlineDocumentsAuthentication_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offlineDocumentsAuthentication(), isBusinessKpi = true)
        private
        // The reason and waiting-period entries do not count as KPIs. Call, fallback update and web
        // redirect further down do.
        val ASSISTANCE_REASON_CHOICE = ClickEvent("prisaLia_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.prisaLia(), isBusinessKpi = false)
        private
        val ASSISTANCE_WAITING_PERIOD_UNDERSTAND =
            ClickEvent("assistanceWaitingPeriod_understand", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
        private
        val ASSISTANCE_WAITING_PERIOD_NOTICE_DOWNLOAD =
            ClickEvent("assistanceWaitingPeriod_noticeDownload", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
        private
        val ASSISTANCE_WAITING_PERIOD_GARAGES =
            ClickEvent("assistanceWaitingPeriod_garages", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
        private
        val ASSISTANCE_WAITING_PERIOD_HIGHWAY_HELP =
            ClickEvent("assistanceWaitingPeriod_highwayHelp", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
        private
        // A Popin click reported on its own assistanceHighwayHelp view.
        val ASSISTANCE_HIGHWAY_HELP_UNDERSTAND =
            ClickEvent("assistance_highwayHelp_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.assistanceHighwayHelp(), isBusinessKpi = false)
        private
        val ASSISTANCE_CALL_CALL =
            ClickEvent("assistanceCall_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceCall(), isBusinessKpi = true)
        private
        val ASSISTANCE_FALLBACK_UPDATE_UPDATE =
            ClickEvent("valroVanUpdate_update", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valroVanUpdate(), isBusinessKpi = true)
        private
        val ASSISTANCE_FALLBACK_WEB_REDIRECT =
            ClickEvent("valroVanWeb_redirect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valroVanWeb(), isBusinessKpi = true)
        private
        val FAQ_NOT_FOUND =
            ClickEvent("faq_not_found", ClickCategory.Navigation, eventView = TrackerView.FACTORY.faq(), isBusinessKpi = true)
        private
        // Every claims entry up to CLAIMS_LIST_DETAILS presets Select.
        val CLAIMS_DECLARE =
            ClickEvent("claims_declare", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
        private
        val CLAIMS_CLAIM_LIST =
            ClickEvent("claims_claimList", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
        private
        val CLAIMS_CLAIM_DETAILS =
            ClickEvent("claims_claimDetails", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
        private
        val CLAIMS_ASSISTANCE_GO =
            ClickEvent("claims_assistance_go", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claimsAssistance(), isBusinessKpi = false)
        val CLAIMS_APPROVED_GARAGES_FIND = ClickEvent(
            "claims_tordaNia_find",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.claimsTordaNia(),
            isBusinessKpi = false,
        )
        val CLAIMS_APPROVED_GARAGES_DETAILS = ClickEvent(
            "claims_tordaNia_details",
            ClickCategory.Navigation,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.claimsTordaNia(),
            isBusinessKpi = false,
        )
        private
        val CLAIMS_LIST_DETAILS =
            ClickEvent("claims_list_details", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claimsList(), isBusinessKpi = false)
        private
        // None of the mitaTra entries count as KPIs. The split between Action and Navigation
        // varies from step to step.
        val CLAIM_DECLARATION_INTRO_ASSISTANCE = ClickEvent("mitaTraIntro_assitance", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraIntro(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INTRO_START = ClickEvent("mitaTraIntro_start", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraIntro(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INTRO_ADVICE_UNDERSTAND = ClickEvent("mitaTraIntroAdvice_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraIntroAdvice(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_CONTRACT_LIST_CHOICE = ClickEvent("mitaTraContractList_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraContractList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_PROCESS_UNDERSTAND = ClickEvent("mitaTraProcess_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraProcess(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_PROCESS_PHONE = ClickEvent("mitaTraProcess_phone", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraProcess(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_TYPE_CHOICE = ClickEvent("mitaTraType_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraType(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_SUBTYPE_CHOICE = ClickEvent("mitaTraSubtype_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraSubtype(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_ANIMAL_CHOICE = ClickEvent("mitaTra_withAnimal_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimal(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_GOOD_CHOICE = ClickEvent("mitaTra_withGood_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGood(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_ANIMAL_OWNER_VALIDATE =
            ClickEvent("mitaTra_withAnimal_owner_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimalOwner(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_ANIMAL_OWNER_UNKNOWN =
            ClickEvent("mitaTra_withAnimal_owner_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimalOwner(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_GOOD_OWNER_VALIDATE =
            ClickEvent("mitaTra_withGood_owner_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGoodOwner(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WITH_GOOD_OWNER_UNKNOWN =
            ClickEvent("mitaTra_withGood_owner_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGoodOwner(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_CHAIN_ACCIDENT_CHOICE =
            ClickEvent("mitaTra_chainAccident_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraChainAccident(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_ROADWORTHY_CAR_CHOICE =
            ClickEvent("mitaTra_roadworthyCar_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRoadworthyCar(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_LOCATION_RESULT_CHOICE =
            ClickEvent("mitaTraLocation_resultChoice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraLocation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_LOCATION_VALIDATE =
            ClickEvent("mitaTraLocation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraLocation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DATE_VALIDATE =
            ClickEvent("mitaTraDate_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDate(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGES_VALIDATE =
            ClickEvent("mitaTraDamages_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
        private
        // The choice and unknown entries share the mitaTraDamages view with
        // CLAIM_DECLARATION_DAMAGES_VALIDATE and differ only by name.
        val CLAIM_DECLARATION_DAMAGES_CHOICE =
            ClickEvent("mitaTraDamages_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
        private
        // The glass-only choice has its own mitaTraDamagesGlassOnly view.
        val CLAIM_DECLARATION_DAMAGES_GLASS_ONLY_CHOICE =
            ClickEvent("mitaTraDamagesGlassOnly_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamagesGlassOnly(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGES_UNKNOWN =
            ClickEvent("mitaTraDamages_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_CIRCUMSTANCES_VALIDATE =
            ClickEvent("mitaTraCircumstances_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCircumstances(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_ERROR_WEB_REDIRECT =
            ClickEvent("mitaTraError_webRedirect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraError(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_ERROR_RETRY =
            ClickEvent("mitaTraError_retry", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraError(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_AREA_CHOICE =
            ClickEvent("mitaTra_tordaTra_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraTordaTra(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_AREA_VALIDATE =
            ClickEvent("mitaTra_tordaTra_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraTordaTra(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_OTHER_THEFT =
            ClickEvent("mitaTra_damageOther_theft", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_OTHER_OTHER =
            ClickEvent("mitaTra_damageOther_other", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_OTHER_VALIDATE =
            ClickEvent("mitaTra_damageOther_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DAMAGE_TYPE_CHOICE =
            ClickEvent("mitaTra_damageType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageType(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WINDSHIELD_DAMAGE_AREA_CHOICE =
            ClickEvent("mitaTra_bravoNorArea_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraBravoNorArea(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_WINDSHIELD_DAMAGE_AREA_VALIDATE =
            ClickEvent("mitaTra_bravoNorArea_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraBravoNorArea(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_VEHICLE_SITUATION_CHOICE =
            ClickEvent("mitaTra_vehicleSituation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraVehicleSituation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DRIVER_CHOICE =
            ClickEvent("mitaTraDriver_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDriver(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_CHOICE =
            ClickEvent("mitaTraWelroFen_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWelroFen(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_VALIDATE =
            ClickEvent("mitaTraWelroFenDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_UNKNOWN =
            ClickEvent("mitaTraWelroFenDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_REPORT_CHOICE =
            ClickEvent("mitaTraHasReport_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasReport(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_POLICE_CHOICE =
            ClickEvent("mitaTraHasPolice_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasPolice(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_DRIVER_DETAILS_VALIDATE =
            ClickEvent("mitaTraDriverDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDriverDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_THIRD_PARTY_THIRD_PARTY =
            ClickEvent("mitaTra_hasThirdParty_thirdParty", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasThirdParty(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_VALIDATE =
            ClickEvent("mitaTra_thirdPartyDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_UNKNOWN =
            ClickEvent("mitaTra_thirdPartyDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
        private
        // Both incomplete-details answers are Popin clicks on their own view.
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_INCOMPLETE_CANCEL =
            ClickEvent("mitaTra_thirdPartyDetailsIncomplete_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetailsIncomplete(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_INCOMPLETE_CONTINUE =
            ClickEvent("mitaTra_thirdPartyDetailsIncomplete_continue", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetailsIncomplete(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_INJURED_CHOICE = ClickEvent("mitaTraHasInjured_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasInjured(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_CHOICE = ClickEvent("mitaTraCalmeBex_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBex(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_ROLE_CHOICE =
            ClickEvent("mitaTraCalmeBexRole_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexRole(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_DETAILS_VALIDATE =
            ClickEvent(
                "mitaTraCalmeBexDetails_validate",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.mitaTraCalmeBexDetails(),
                isBusinessKpi = false
            )
        private
        val CLAIM_DECLARATION_INJURED_PERSON_DETAILS_UNKNOWN =
            ClickEvent("mitaTraCalmeBexDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_LIST_VALIDATE =
            ClickEvent("mitaTraCalmeBexList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_LIST_REMOVE =
            ClickEvent("mitaTraCalmeBexList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_INJURED_PERSON_LIST_ADD =
            ClickEvent("mitaTraCalmeBexList_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_THIRD_PARTY_ROLE_CHOICE =
            ClickEvent("mitaTra_hasThirdParty_role_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_LIST_VALIDATE =
            ClickEvent("mitaTra_thirdPartyList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_LIST_ADD_PERSON =
            ClickEvent("mitaTra_thirdPartyList_addPerson", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_THIRD_PARTY_LIST_REMOVE =
            ClickEvent("mitaTra_thirdPartyList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_LIST_VALIDATE =
            ClickEvent("mitaTraWelroFenList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_LIST_ADD_PERSON =
            ClickEvent("mitaTraWelroFenList_addPerson", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_LIST_REMOVE =
            ClickEvent("mitaTraWelroFenList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_VALIDATE_ALT =
            ClickEvent("mitaTraWelroFenDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_REPAIR_STATUS_CHOICE =
            ClickEvent("mitaTra_repairStatus_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraRepairStatus(), isBusinessKpi = false)
        private
        // The summary validate uses Action. The confirmation step below uses Popin.
        val CLAIM_DECLARATION_SUMMARY_VALIDATE = ClickEvent("mitaTraSummary_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraSummary(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_CONFIRMATION_VALIDATE = ClickEvent(
            "mitaTraConfirmation_validate",
            ClickCategory.Popin,
            eventView = TrackerView.FACTORY.mitaTraConfirmation(),
            isBusinessKpi = false,
        )
        private
        val CLAIM_DECLARATION_CONFIRMATION_CANCEL = ClickEvent(
            "mitaTraConfirmation_cancel",
            ClickCategory.Popin,
            eventView = TrackerView.FACTORY.mitaTraConfirmation(),
            isBusinessKpi = false,
        )
        private
        val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_VALIDATE =
            ClickEvent("mitaTraCompliantConfirmation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_VALIDATE =
            ClickEvent("mitaTraNotCompliantConfirmation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_REJECTION_UNDERSTAND =
            ClickEvent("mitaTraRejection_understand", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_REJECTION_BOOK_APPOINTMENT =
            ClickEvent("mitaTraRejection_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_COMPLIANT_NO_GARAGE_CONFIRMATION_BOOK_APPOINTMENT = ClickEvent(
            "mitaTraCompliant_noGarage_confirmation_bookAppointment",
            ClickCategory.Action,
            eventView = TrackerView.FACTORY.mitaTraCompliantNoGarage(),
            isBusinessKpi = false,
        )
        private
        val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_BOOK_APPOINTMENT =
            ClickEvent("mitaTraCompliantConfirmation_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_BOOK_APPOINTMENT = ClickEvent("mitaTraNotCompliantConfirmation_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_GARAGE_DETAIL =
            ClickEvent("mitaTraCompliantConfirmation_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_GARAGE_DETAIL = ClickEvent("mitaTraNotCompliantConfirmation_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_REJECTION_GARAGE_DETAIL = ClickEvent("mitaTraRejection_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
        private
        // Both entries report on priteNo and differ only by name.
        val CLAIM_UPLOAD_NEXT = ClickEvent("priteNo_next", ClickCategory.Action, eventView = TrackerView.FACTORY.priteNo(), isBusinessKpi = false)
        private
        val CLAIM_DECLARATION_PROOFS_UPLOAD =
            ClickEvent("mitaTra_Proofs_upload", ClickCategory.Action, eventView = TrackerView.FACTORY.priteNo(), isBusinessKpi = false)
        val CLAIM_GARAGE_SELECTION_FIND = ClickEvent("claimTalmeLin_find", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
        val CLAIM_GARAGE_SELECTION_ADVANTAGES = ClickEvent("claimTalmeLin_advantages", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
        private
        val CLAIM_GARAGE_SELECTION_VALIDATE = ClickEvent("claimTalmeLin_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
        private
        val CLAIM_GARAGE_SELECTION_UPDATE =
            ClickEvent("claimTalmeLin_update", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
        private
        // The only claim entry that counts as a KPI.
        val CLAIM_DASHBOARD_MAIN_ACTION =
            ClickEvent("valteToMainAction", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valteTo(), isBusinessKpi = true)
        private
        val GARAGE_APPROVED_BENEFITS_DETAILS =
            ClickEvent("garage_approvedBenefits_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageApprovedBenefits(), isBusinessKpi = false)
        val GARAGE_APPROVED_BENEFITS_VALIDATE =
            ClickEvent("garage_approvedBenefits_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageApprovedBenefits(), isBusinessKpi = false)
        private
        val GARAGE_CLAIM_GARAGE_BENEFITS_VALIDATE =
            ClickEvent("garage_claimGarageBenefits_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
        private
        val GARAGE_CLAIM_GARAGE_BENEFITS_LATER =
            ClickEvent("garage_claimGarageBenefits_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
        private
        val GARAGE_CLAIM_GARAGE_BENEFITS_BENEFITS =
            ClickEvent("garage_claimGarageBenefits_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
        private
        val GARAGE_APPROVED_BENEFITS_DETAILS_VALIDATE =
            ClickEvent("garage_approvedBenefitsDetails_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.garageApprovedBenefitsDetails(), isBusinessKpi = false)
        private
        val GARAGE_SEARCH_SITUATION_CHOICE =
            ClickEvent("garage_searchSituation_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.garageSearchSituation(), isBusinessKpi = false)
        private
        // Distinct from GARAGE_SEARCH_LOC_PROX_ALT further down, which differs in name spelling,
        // category (Navigation), view (garageSearchProximity) and KPI flag.
        val GARAGE_SEARCH_LOC_PROX =
            ClickEvent("garage_searchLoc_prox", ClickCategory.Action, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = false)
        private
        // Both result-choice entries preset Input. GARAGE_SEARCH_LOC_CITY_PROPOSAL_CHOICE on the same
        // view leaves the type null.
        val GARAGE_SEARCH_LOC_PROX_RESULT_CHOICE = ClickEvent(
            "garage_searchLoc_proxResultChoice",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.garageSearchLocation(),
            isBusinessKpi = false,
        )
        private
        val GARAGE_SEARCH_LOC_RESULT_CHOICE = ClickEvent(
            "garage_searchLoc_resultChoice",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.garageSearchLocation(),
            isBusinessKpi = false,
        )
        private
        val GARAGE_SEARCH_LOC_CITY_PROPOSAL_CHOICE =
            ClickEvent("garage_searchLoc_cityProposalChoice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = false)
        private
        val GARAGE_RESULTS_CHOICE =
            ClickEvent("garage_results_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
        private
        val GARAGE_RESULTS_NEW_SEARCH =
            ClickEvent("garage_results_newSearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
        private
        val GARAGE_RESULTS_BENEFITS =
            ClickEvent("garage_results_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
        private
        val GARAGE_RESULTS_ADD_NON_PARTNER =
            ClickEvent("garage_results_addNonPartner", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
        private
        val GARAGE_RESULTS_NOT_FOUND =
            ClickEvent("garage_results_notFound", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
        private
        val GARAGE_NO_RESULTS_NEW_SEARCH =
            ClickEvent("garage_noResults_newSearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
        private
        val GARAGE_NO_RESULTS_ADD_NON_PARTNER =
            ClickEvent("garage_noResults_addNonPartner", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
        private
        val GARAGE_NO_RESULTS_NOT_FOUND =
            ClickEvent("garage_noResults_notFound", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
        private
        val GARAGE_NO_RESULTS_BENEFITS =
            ClickEvent("garage_noResults_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_VALIDATE =
            ClickEvent("garage_appointment_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointment(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_CONFIRMATION_VALIDATE =
            ClickEvent("garage_appointment_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentConfirmation(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_CONFIRMATION_SAVE =
            ClickEvent("garage_appointment_confirmation_save", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentConfirmation(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_CALL =
            ClickEvent("garage_appointment_slot_unavailable_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_UNDERSTAND =
            ClickEvent("garage_appointment_slot_unavailable_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_DETAIL =
            ClickEvent("garage_appointment_slot_unavailable_detail", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
        private
        val GARAGE_NON_PARTNER_VALIDATE =
            ClickEvent("garage_nonPartner_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNonPartner(), isBusinessKpi = false)
        private
        // Distinct from GARAGE_DETAIL_CALL_ALT further down, which uses the name "calnoRia_call",
        // the calnoRiaScreen view and counts as a KPI.
        val GARAGE_DETAIL_CALL =
            ClickEvent("garage_detail_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
        private
        val GARAGE_DETAIL_WEBSEARCH =
            ClickEvent("garage_detail_websearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
        private
        val GARAGE_DETAIL_EMAIL_SEND =
            ClickEvent("garage_detail_emailSend", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
        private
        val GARAGE_DETAIL_ADD_TO_CLAIM =
            ClickEvent("garage_detail_addToClaim", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
        private
        val GARAGE_DETAIL_CONFIRMATION_VALIDATE = ClickEvent(
            "garage_detail_Confirmation_validate",
            ClickCategory.Popin,
            eventView = TrackerView.FACTORY.calnoRiaConfirmation(),
            isBusinessKpi = false,
        )
        private
        val GARAGE_DETAIL_CONFIRMATION_CANCEL = ClickEvent(
            "garage_detail_Confirmation_cancel",
            ClickCategory.Popin,
            eventView = TrackerView.FACTORY.calnoRiaConfirmation(),
            isBusinessKpi = false,
        )
        private
        val GARAGE_ADD_CONFIRMATION_UNDERSTAND =
            ClickEvent("garage_addConfirmation_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAddConfirmation(), isBusinessKpi = false)
        private
        val GARAGE_COVERAGE_LOCATION_CHOICE =
            ClickEvent("garage_coverageLocation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageLocation(), isBusinessKpi = false)
        private
        // Shares the garageCoverageLocation view with the help and choice entries and differs only by
        // name.
        val GARAGE_COVERAGE_LOCATION_HELP_CONFIRMATION =
            ClickEvent(
                "garage_coverageLocation_help_confirmation",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.garageCoverageLocation(),
                isBusinessKpi = false
            )
        private
        val GARAGE_COVERAGE_LOCATION_HELP =
            ClickEvent("garage_coverageLocation_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageLocation(), isBusinessKpi = false)
        private
        val GARAGE_COVERAGE_SERVICE_CHOICE =
            ClickEvent("garage_coverageService_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageService(), isBusinessKpi = false)
        private
        val GARAGE_APPOINTMENT_SUMMARY_CALL =
            ClickEvent(
                "garage_appointment_summary_call",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.garageAppointmentSummary(),
                isBusinessKpi = false
            )
        private
        val GARAGE_APPOINTMENT_SUMMARY_SAVE =
            ClickEvent(
                "garage_appointment_summary_save",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.garageAppointmentSummary(),
                isBusinessKpi = false
            )
        private
        val CLAIM_UPLOAD_CATEGORIES_SELECT =
            ClickEvent("priteNoCategoriesSelect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.priteNoCategories(), isBusinessKpi = false)
        private
        val CLAIM_PROOFS_1ST_UPLOAD =
            ClickEvent("claimProofs_1stUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
        private
        val CLAIM_PROOFS_ADDITIONAL_UPLOAD =
            ClickEvent("claimProofs_additionalUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
        private
        val CLAIM_PROOFS_SEE_DOCUMENTS =
            ClickEvent("claimProofs_seeDocuments", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
        private
        // This entry and the two link entries after it count as KPIs.
        val CC_REMINDER_DETAIL_FIND_CENTER =
            ClickEvent("ccReminderDetail_findCenter", ClickCategory.Navigation, eventView = TrackerView.FACTORY.ccReminderDetail(), isBusinessKpi = true)
        private
        val CA_ROOL_LINK =
            ClickEvent("caRool_link", ClickCategory.Navigation, eventView = TrackerView.FACTORY.caRool(), isBusinessKpi = true)
        private
        val CERTIMAT_LINK =
            ClickEvent("certimat_link", ClickCategory.Navigation, eventView = TrackerView.FACTORY.certimat(), isBusinessKpi = true)
        private
        val LIBERTY_RIDER_VALIDATE =
            ClickEvent("libertyRider_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.libertyRider(), isBusinessKpi = false)
        private
        val WEATHER_SERVICE_VALIDATE =
            ClickEvent("weatherService_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.weatherService(), isBusinessKpi = false)
        private
        val EMPTY_WALLET_SIGNIN =
            ClickEvent("emptyWallet_signin", ClickCategory.Navigation, eventView = TrackerView.FACTORY.emptyWallet(), isBusinessKpi = true)
        private
        // The contract entries report on the contract view. The guarantees entries below use
        // contractGuarantees.
        val CONTRACT_MEMBERS_MODIFY =
            ClickEvent("contractMembers_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
        private
        val CONTRACT_MANAGEMENT =
            ClickEvent("contractManagement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
        private
        val CONTRACT_LOW_MILEAGE_MANAGEMENT =
            ClickEvent("contract_lowMilageManagement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
        private
        val CONTRACT_FEATURES_CHOICE =
            ClickEvent("contractFeatures_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
        private
        val CONTRACT_TERMINATE =
            ClickEvent("contract_terminate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
        private
        val CONTRACT_GUARANTEES_MODIFY =
            ClickEvent("contractGuarantees_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
        private
        val CONTRACT_GUARANTEES_EXPAND =
            ClickEvent("contractGuarantees_expand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
        private
        val CONTRACT_GUARANTEES_CONTRACT_DETAILS =
            ClickEvent("contractGuarantees_contractDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
        private
        val WALLET_DOCUMENTS_CHOICE =
            ClickEvent("walletDocuments_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletDocuments(), isBusinessKpi = false)
        private
        val DRIVERS_ADD =
            ClickEvent("drivers_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.drivers(), isBusinessKpi = false)
        private
        val SECONDARY_DRIVER_DETAILS =
            ClickEvent("talsaBex_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.drivers(), isBusinessKpi = false)
        private
        val HOLDERS_ADD_CHILDREN =
            ClickEvent("holders_addChildren", ClickCategory.Navigation, eventView = TrackerView.FACTORY.holders(), isBusinessKpi = false)
        private
        val HOLDERS_CHILDREN_INSURANCE_DETAILS =
            ClickEvent("holders_belteVel_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.holders(), isBusinessKpi = false)
        private
        // The delete click reports on beneficiaryDetail, the same view as BENEFICIARY_DETAIL_SHARE.
        val CHILDREN_INSURANCE_HOLDER_DELETE =
            ClickEvent("belteVel_holder_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.beneficiaryDetail(), isBusinessKpi = false)
        private
        val BENEFICIARY_DETAIL_SHARE =
            ClickEvent("beneficiaryDetail_share", ClickCategory.Navigation, eventView = TrackerView.FACTORY.beneficiaryDetail(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_FILL_VALIDATE = ClickEvent(
            "belteVel_fill_validate",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.belteVelFill(),
            isBusinessKpi = false,
        )
        private
        val CHILDREN_INSURANCE_SUMMARY_VALIDATE =
            ClickEvent("belteVel_summary_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSummary(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_SUMMARY_CANCEL =
            ClickEvent("belteVel_summary_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSummary(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_DELETION_PRICE_VALIDATE =
            ClickEvent(
                "belteVel_deletionPrice_validate",
                ClickCategory.Navigation,
                eventView = TrackerView.FACTORY.belteVelDeletionPrice(),
                isBusinessKpi = false
            )
        private
        val CHILDREN_INSURANCE_SUCCESS_OBTAIN_CERTIFICATE =
            ClickEvent("belteVel_success_obtainCertificate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSuccess(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_SUCCESS_OBTAIN_LATER =
            ClickEvent("belteVel_success_obtainLater", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSuccess(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_DELETION_SUCCESS_GO_CONTRACT = ClickEvent("belteVel_deletionSuccess_goContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelDeletionSuccess(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_PROPOSAL_ADD =
            ClickEvent("belteVel_proposal_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelProposal(), isBusinessKpi = false)
        private
        val CHILDREN_INSURANCE_PROPOSAL_CANCEL =
            ClickEvent("belteVel_proposal_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelProposal(), isBusinessKpi = false)
        private
        val TERMINATION_ALREADY_IN_PROGRESS_VALIDATE =
            ClickEvent("termination_alreadyInProgress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationAlreadyInProgress(), isBusinessKpi = false)
        private
        // Most termination entries count as KPIs. The exceptions are the new-offer popin, the success
        // "understand" click, rating and confirmation.
        val TERMINATION_REASON_CHOICE =
            ClickEvent("termination_reason_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
        private
        // Popin entries reported on the terminationReason view rather than on a popin view of their
        // own.
        val TERMINATION_SWAP_OPTION_CHANGE =
            ClickEvent("termination_swapOption_change", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
        private
        val TERMINATION_SWAP_OPTION_PASS =
            ClickEvent("termination_swapOption_pass", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
        private
        val TERMINATION_NEW_OFFER_OBTAIN =
            ClickEvent("termination_newOffer_obtain", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationNewOffer(), isBusinessKpi = false)
        private
        val TERMINATION_NEW_OFFER_PASS =
            ClickEvent("termination_newOffer_pass", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationNewOffer(), isBusinessKpi = false)
        private
        val TERMINATION_EXCLUSION_PAYMENT_DEFAULT_VALIDATE =
            ClickEvent("termination_exclusion_paymentDefault_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationPaymentDefault(), isBusinessKpi = true)
        private
        val TERMINATION_EXCLUSION_COMPLIANCE_ADD_PROOF =
            ClickEvent("termination_exclusion_compliance_addProof", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationCompliance(), isBusinessKpi = true)
        private
        val TERMINATION_KO_LESS_THAN_1_YEAR_VALIDATE =
            ClickEvent("termination_KO_lessThan1Year_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationLessThanOneYear(), isBusinessKpi = true)
        private
        val TERMINATION_PROOF_UPLOAD =
            ClickEvent("termination_proof_upload", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
        private
        val TERMINATION_PROOF_VALIDATE =
            ClickEvent("termination_proof_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
        private
        // Retry and cancel use Action, while upload and validate on the same view use Navigation. All
        // four count as KPIs.
        val TERMINATION_PROOF_RETRY =
            ClickEvent("termination_proof_retry", ClickCategory.Action, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
        private
        val TERMINATION_PROOF_CANCEL =
            ClickEvent("termination_proof_cancel", ClickCategory.Action, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
        private
        val TERMINATION_CESSION_DATE_VALIDATE =
            ClickEvent("termination_cessionDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationCessionDate(), isBusinessKpi = true)
        private
        val TERMINATION_EXCLUSION_DISASTER_DATE_VALIDATE = ClickEvent("termination_exclusion_disasterDate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationDisasterDate(), isBusinessKpi = true)
        private
        val TERMINATION_SUMMARY_VALIDATE =
            ClickEvent("termination_summary_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSummary(), isBusinessKpi = true)
        private
        val TERMINATION_SUMMARY_UNDERSTAND =
            ClickEvent("termination_summary_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSummary(), isBusinessKpi = true)
        private
        val TERMINATION_SUCCESS_NEW_QUOTE =
            ClickEvent("termination_success_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = true)
        private
        val TERMINATION_SUCCESS_BACK_CONTRACT =
            ClickEvent("termination_success_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = true)
        private
        // Does not count as a KPI, while the other two success entries on this view do.
        val TERMINATION_SUCCESS_UNDERSTAND =
            ClickEvent("termination_success_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = false)
        private
        val TERMINATION_RATING_NOTE =
            ClickEvent("termination_rating_note", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationRating(), isBusinessKpi = false)
        private
        val TERMINATION_RATING_VALIDATE =
            ClickEvent("termination_rating_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationRating(), isBusinessKpi = false)
        private
        val TERMINATION_CONFIRMATION_VALIDATE =
            ClickEvent("termination_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationConfirmation(), isBusinessKpi = false)
        private
        val TERMINATION_CONFIRMATION_CANCEL =
            ClickEvent("termination_confirmation_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationConfirmation(), isBusinessKpi = false)
        private
        // None of the bank details entries count as KPIs.
        val BANK_DETAILS_ADD =
            ClickEvent("bankDetails_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetails(), isBusinessKpi = false)
        private
        val BANK_DETAILS_MODIFY =
            ClickEvent("bankDetails_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetails(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_FORM_HELP =
            ClickEvent("bankDetails_updateForm_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecForm(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_FORM_VALIDATE =
            ClickEvent("bankDetails_updateForm_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecForm(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_FORM_HELP_UNDERSTAND =
            ClickEvent("bankDetails_updateFormHelp_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.sydeTecFormHelp(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_FORM_HELP_FAQ =
            ClickEvent("bankDetails_updateFormHelp_faq", ClickCategory.Popin, eventView = TrackerView.FACTORY.sydeTecFormHelp(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_FORM_CONTRACTS_VALIDATE =
            ClickEvent("bankDetails_updateForm_contracts_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecFormContracts(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_SUMMARY_CONFIRM =
            ClickEvent("bankDetails_updateSummary_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecSummary(), isBusinessKpi = false)
        private
        val BANK_DETAILS_UPDATE_SUMMARY_CANCEL =
            ClickEvent("bankDetails_updateSummary_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecSummary(), isBusinessKpi = false)
        private
        val BANK_DETAILS_SUCCESS_BACK_CONTRACT =
            ClickEvent("bankDetails_success_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsSuccess(), isBusinessKpi = false)
        private
        val BANK_DETAILS_FAILURE_COPY =
            ClickEvent("bankDetails_failure_copy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailure(), isBusinessKpi = false)
        private
        val BANK_DETAILS_FAILURE_BACK_CONTRACT =
            ClickEvent("bankDetails_failure_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailure(), isBusinessKpi = false)
        private
        val BANK_DETAILS_FAILURE_CONTRACTS_COPY =
            ClickEvent("bankDetails_failureContracts_copy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailureContracts(), isBusinessKpi = false)
        private
        val BANK_DETAILS_FAILURE_CONTRACTS_CHAT =
            ClickEvent("bankDetails_failureContracts_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailureContracts(), isBusinessKpi = false)
        private
        val WALLET_QUOTES_NEW =
            ClickEvent("peldaNix_new", ClickCategory.Navigation, eventView = TrackerView.FACTORY.peldaNix(), isBusinessKpi = true)
        private
        // The upload entries and the document and info entries use Action. The certimat and IBAN
        // entries on the same view use Navigation.
        val WALLET_PROOF_1ST_UPLOAD =
            ClickEvent("walletProof_1stUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        val WALLET_PROOF_CERTIMAT =
            ClickEvent("walletProof_certimat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        val WALLET_PROOF_ADDITIONAL_UPLOAD =
            ClickEvent("walletProof_additionalUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        val WALLET_PROOF_UPDATE_IBAN = ClickEvent("walletProof_updateIBAN", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        val WALLET_PROOF_SELECT_DOCUMENT =
            ClickEvent("walletProof_selectDocument", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        val WALLET_PROOF_INFOS =
            ClickEvent("walletProof_infos", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
        private
        // The reject-reason and temporary-validated-reason entries are Popin clicks on their own
        // views.
        val WALLET_PROOF_REJECT_REASON_UPLOAD =
            ClickEvent("walletProof_rejectReason_upload", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofRejectReason(), isBusinessKpi = false)
        private
        val WALLET_PROOF_REJECT_REASON_FULLSCREEN =
            ClickEvent("walletProof_rejectReason_fullscreen", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofRejectReason(), isBusinessKpi = false)
        private
        val WALLET_PROOF_TEMPORARY_VALIDATED_REASON_UPLOAD =
            ClickEvent("walletProof_temporaryValidatedReason_upload", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofTemporaryValidatedReason(), isBusinessKpi = false)
        private
        val WALLET_PROOF_TEMPORARY_VALIDATED_REASON_FULLSCREEN = ClickEvent("walletProof_temporaryValidatedReason_fullscreen", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofTemporaryValidatedReason(), isBusinessKpi = false)
        val COMPLIANCE_INFORMATION_REPORT_ASK_HELP_NEED_HELP =
            ClickEvent("compliance_information_report_ask_help_need_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportAskHelp(), isBusinessKpi = false)
        val COMPLIANCE_INFORMATION_REPORT_HELP_LINK =
            ClickEvent("compliance_information_report_help_link", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportHelp(), isBusinessKpi = false)
        val COMPLIANCE_INFORMATION_REPORT_HELP_HELPFUL =
            ClickEvent("compliance_information_report_help_helpful", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportHelp(), isBusinessKpi = false)
        private
        // The certificate selection and generation entries count as KPIs. The memo vehicle and info
        // statement entries below do not.
        val WALLET_CERTIFICATES_SELECT_DOC =
            ClickEvent("walletCertificates_selectDoc", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = true)
        private
        val WALLET_CERTIFICATES_GEN_CERT =
            ClickEvent("walletCertificates_genCert", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = true)
        private
        val W_CERT_GEN_GENERATE =
            ClickEvent("wCertGen_generate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.certificateGeneration(), isBusinessKpi = true)
        private
        // This entry and WALLET_INFOS_STATEMENT report on walletCertificates. Their follow-up clicks
        // use the memoVehicle and infosStatement views.
        val WALLET_MEMO_VEHICLE =
            ClickEvent("wallet_memoVehicle", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = false)
        private
        val MEMO_VEHICLE_ASSISTANCE =
            ClickEvent("memoVehicle_assistance", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
        private
        val MEMO_VEHICLE_DOWNLOAD =
            ClickEvent("memoVehicle_download", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
        private
        val MEMO_VEHICLE_GOOGLE_WALLET =
            ClickEvent("memoVehicle_googleWallet", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
        private
        val WALLET_INFOS_STATEMENT =
            ClickEvent("wallet_infosStatement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_ALREADY_REQUESTED_VALIDATE =
            ClickEvent("infosStatement_alreadyRequested_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementAlreadyRequested(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_REASON_CHOICE =
            ClickEvent("infosStatement_reason_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementReason(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_OTHER_INSURANCE_CHOICE =
            ClickEvent("infosStatement_otherInsurance-choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementOtherInsurance(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_NEW_CONTRACT_CHOICE =
            ClickEvent("infosStatement_newContract_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementNewContract(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_DETAILS_HELP =
            ClickEvent("infosStatement_details-help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementDetails(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_DETAILS_REQUEST =
            ClickEvent("infosStatement_details_request", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementDetails(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_KO_REQUEST =
            ClickEvent("infosStatement_KO_request", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementFailure(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_KO_PROOFS =
            ClickEvent("infosStatement_KO_proofs", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementFailure(), isBusinessKpi = false)
        private
        val INFOS_STATEMENT_SUCCESS_VALIDATE =
            ClickEvent("infosStatement_success_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementSuccess(), isBusinessKpi = false)
        private
        val WALLET_LOCKED_CERTIFICATE_VALIDATE =
            ClickEvent("wallet_lockedCertificate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletLockedCertificate(), isBusinessKpi = false)
        private
        // The reuseIban entries below mirror this reuseProof set: choice, add proof, then confirm or
        // choose another on a confirmation view.
        val REUSE_PROOF_CHOICE =
            ClickEvent("reuseProof_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProof(), isBusinessKpi = false)
        private
        val REUSE_PROOF_ADD_PROOF =
            ClickEvent("reuseProof_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProof(), isBusinessKpi = false)
        private
        val REUSE_PROOF_CONFIRMATION_VALIDATE =
            ClickEvent("reuseProof_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProofConfirmation(), isBusinessKpi = false)
        private
        val REUSE_PROOF_CONFIRMATION_CHOOSE_OTHER =
            ClickEvent("reuseProof_confirmation_chooseOther", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProofConfirmation(), isBusinessKpi = false)
        private
        val REUSE_IBAN_CHOICE =
            ClickEvent("reuseIban_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIban(), isBusinessKpi = false)
        private
        val REUSE_IBAN_ADD_PROOF =
            ClickEvent("reuseIban_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIban(), isBusinessKpi = false)
        private
        val REUSE_IBAN_CONFIRMATION_VALIDATE =
            ClickEvent("reuseIban_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIbanConfirmation(), isBusinessKpi = false)
        private
        val REUSE_IBAN_CONFIRMATION_CHOOSE_OTHER =
            ClickEvent("reuseIban_confirmation_chooseOther", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIbanConfirmation(), isBusinessKpi = false)
        private
        val WALLET_PROOF_UPLOAD_DOCUMENT_CHOICE =
            ClickEvent("walletProof_uploadTalneTo", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofUploadTalneTo(), isBusinessKpi = false)
        private
        // Every upload entry from here to UPLOAD_CONFIRMATION_ERROR_REPLACE counts as a KPI.
        val UPLOAD_CONTEXTUAL_CHOICE_CHOICE =
            ClickEvent("upload_obneLor_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadObneLor(), isBusinessKpi = true)
        private
        val UPLOAD_TEMPLATE_DOWNLOAD_TEMPLATE =
            ClickEvent("upload_template_downloadTemplate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
        private
        val UPLOAD_TEMPLATE_CANCEL =
            ClickEvent("upload_template_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
        private
        val UPLOAD_TEMPLATE_VALIDATE =
            ClickEvent("upload_template_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
        private
        val UPLOAD_INSTRUCTIONS_HELP_FAQ =
            ClickEvent("upload_instructionsHelp_faq", ClickCategory.Navigation, eventView = TrackerView.FACTORY.lannoRenHelp(), isBusinessKpi = true)
        private
        val UPLOAD_PICKER_ACTION =
            ClickEvent("upload_pickerAction", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
        private
        val UPLOAD_CONFIRMATION_CANCEL =
            ClickEvent("upload_confirmationCancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmation(), isBusinessKpi = true)
        private
        val UPLOAD_CONFIRMATION_VALIDATE =
            ClickEvent("upload_confirmationValidate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmation(), isBusinessKpi = true)
        private
        val UPLOAD_CONFIRMATION_ERROR_UNDERSTAND =
            ClickEvent("upload_confirmationError_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmationError(), isBusinessKpi = true)
        private
        val UPLOAD_CONFIRMATION_ERROR_REPLACE =
            ClickEvent("upload_confirmationError_replace", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmationError(), isBusinessKpi = true)
        private
        // Distinct from GARAGE_SEARCH_LOC_PROX, with a different name spelling, category, view and KPI
        // flag.
        val GARAGE_SEARCH_LOC_PROX_ALT =
            ClickEvent("garageSearchLoc_prox", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchProximity(), isBusinessKpi = true)
        private
        val GARAGE_SEARCH_LOC_LATER =
            ClickEvent("garage_searchLoc_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = true)
        private
        val GARAGE_SEARCH_LOC_VALIDATE =
            ClickEvent("garage_searchLoc_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = true)
        private
        val GARAGE_DETAIL_WEBSITE =
            ClickEvent("calnoRia_website", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
        private
        val GARAGE_DETAIL_MAPS_URL =
            ClickEvent("calnoRia_mapsUrl", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
        private
        val GARAGE_DETAIL_CALL_ALT =
            ClickEvent("calnoRia_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
        private
        // Every account deletion entry counts as a KPI.
        val ACCOUNT_DELETION_RETENTION_YES =
            ClickEvent("accountDeletionRetention_yes", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionRetention(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_RETENTION_NO =
            ClickEvent("accountDeletionRetention_no", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionRetention(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_DENIED_CHAT =
            ClickEvent("accountDeletionDenied_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionDenied(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_DENIED_UNDERSTOOD =
            ClickEvent("accountDeletionDenied_understood", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionDenied(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_DELETION_CANCEL =
            ClickEvent("accountDeletionDeletion_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletion(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_DELETION_DELETE =
            ClickEvent("accountDeletionDeletion_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletion(), isBusinessKpi = true)
        private
        val ACCOUNT_DELETION_CONFIRMATION_BYE =
            ClickEvent("accountDeletionConfirmation_bye", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionConfirmation(), isBusinessKpi = true)
        private
        // None of the profile, settings, profile detail or consents entries count as KPIs.
        val PROFILE_DETAIL =
            ClickEvent("profile_detail", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_DEBUG =
            ClickEvent("profile_debug", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_APP_SETTINGS =
            ClickEvent("profile_appSettings", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_SPONSORSHIP =
            ClickEvent("profile_sponsorship", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_LOGIN =
            ClickEvent("profile_login", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_LOGOUT =
            ClickEvent("profile_logout", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        // The logout confirm and cancel entries report on the profile view, not on a popin view.
        val PROFILE_LOGOUT_CONFIRM =
            ClickEvent("profileLogout_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        private
        val PROFILE_LOGOUT_CANCEL =
            ClickEvent("profileLogout_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
        val SETTINGS_NOTIFICATIONS =
            ClickEvent("settings_notifications", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        private
        val SETTINGS_OTHER_SETTINGS =
            ClickEvent("settings_otherSettings", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        private
        val SETTINGS_BIOMETRIC_LOGIN =
            ClickEvent("settings_biometricLogin", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        val SETTINGS_PRIVATE_MODE =
            ClickEvent("settings_privateMode", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        val SETTINGS_CONSENTS =
            ClickEvent("settings_consents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        private
        val SETTINGS_LEGAL_NOTICE =
            ClickEvent("settings_legalNotice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        val SETTINGS_PRIVACY_POLICY =
            ClickEvent("settings_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        private
        val SETTINGS_APP_REVIEW =
            ClickEvent("settings_appReview", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
        private
        val PROFILE_DETAIL_EDIT_PWD =
            ClickEvent("profileDetail_editPwd", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
        private
        val PROFILE_DETAIL_EDIT_PHONE =
            ClickEvent("profileDetail_editPhone", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
        private
        val PROFILE_DETAIL_DELETE =
            ClickEvent("profileDetail_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
        private
        // Help uses Navigation, update uses Action, and the help "understand" click uses Popin on
        // consentsHelp.
        val CONSENTS_HELP =
            ClickEvent("consents_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.consents(), isBusinessKpi = false)
        private
        val CONSENTS_UPDATE =
            ClickEvent("consents_update", ClickCategory.Action, eventView = TrackerView.FACTORY.consents(), isBusinessKpi = false)
        private
        val CONSENTS_HELP_UNDERSTAND =
            ClickEvent("consents_help_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.consentsHelp(), isBusinessKpi = false)
        private
        // Resume validate and calendar count as KPIs. The phone-number entries below do not.
        val BA_RESUME_VALIDATE =
            ClickEvent("baResume_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.baResume(), isBusinessKpi = true)
        private
        val BA_CONFIRMATION_CALENDAR =
            ClickEvent("baConfirmation_calendar", ClickCategory.Navigation, eventView = TrackerView.FACTORY.baConfirmation(), isBusinessKpi = true)
        private
        val BA_CONFIRMATION_MODIFY_PHONE_NUMBER =
            ClickEvent("baConfirmation_modifyPhoneNumber", ClickCategory.Action, eventView = TrackerView.FACTORY.baConfirmation(), isBusinessKpi = false)
        private
        // Reports on the signaturePhoneUpdate view shared with SIGNATURE_PHONE_UPDATE_VALIDATE and
        // SIGNATURE_PHONE_UPDATE_CANCEL. Only the names separate the two flows.
        val BA_CONFIRMATION_PHONE_UPDATE_VALIDATE =
            ClickEvent("baConfirmationPhoneUpdate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
        private
        val BA_CONFIRMATION_PHONE_UPDATE_CANCEL =
            ClickEvent("baConfirmationPhoneUpdate_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
        private
        // Both appointment entries count as KPIs.
        val APPOINTMENT_DETAIL_CALENDAR =
            ClickEvent("appointmentDetail_calendar", ClickCategory.Navigation, eventView = TrackerView.FACTORY.appointmentDetail(), isBusinessKpi = true)
        private
        val APPOINTMENT_CANCEL_CONFIRM =
            ClickEvent("appointmentCancel_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.appointmentCancel(), isBusinessKpi = true)
        private
        // Emergency choice uses Action. The rescue call and cancel entries are Popin clicks on
        // emergencyRescue.
        val EMERGENCY_CHOICE =
            ClickEvent("emergency_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.emergency(), isBusinessKpi = false)
        private
        val EMERGENCY_RESCUE_CALL =
            ClickEvent("emergencyRescue_call", ClickCategory.Popin, eventView = TrackerView.FACTORY.emergencyRescue(), isBusinessKpi = false)
        private
        val EMERGENCY_RESCUE_CANCEL =
            ClickEvent("emergencyRescue_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.emergencyRescue(), isBusinessKpi = false)
        private
        // Both assistance entries count as KPIs.
        val ASSISTANCE_GOOD_CHOICE =
            ClickEvent("assistanceGood_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceGood(), isBusinessKpi = true)
        private
        val ASSISTANCE_REDIRECT_VALIDATE =
            ClickEvent("assistanceRedirect_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceRedirect(), isBusinessKpi = true)
        private
        val EREPORT_DETAILS_DOWNLOAD_APP =
            ClickEvent("ereportDetails_downloadApp", ClickCategory.Action, eventView = TrackerView.FACTORY.ereportDetails(), isBusinessKpi = false)
        private
        val EREPORT_DETAILS_DOWNLOAD_TEMPLATE =
            ClickEvent("ereportDetails_downloadTemplate", ClickCategory.Action, eventView = TrackerView.FACTORY.ereportDetails(), isBusinessKpi = false)
        private
        val SERVICES_CHOICE =
            ClickEvent("servicesChoice", ClickCategory.Action, eventView = TrackerView.FACTORY.services(), isBusinessKpi = false)
        private
        val CONTRACTS_MODIFICATIONS_CHOICE =
            ClickEvent("contractsModifications_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractsModifications(), isBusinessKpi = false)
        private
        // None of the changeCar and changeFormula refusal popins count as KPIs.
        val CHANGE_CAR_KO_CLAIM_CANCEL =
            ClickEvent("changeCar_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_CLAIM_NEW_QUOTE =
            ClickEvent("changeCar_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_2ND_DRIVER_NEW_QUOTE =
            ClickEvent("changeCar_KO_2ndDriver_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarSecondDriverRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_2ND_DRIVER_CANCEL =
            ClickEvent("changeCar_KO_2ndDriver_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarSecondDriverRefusal(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_EXCLUSION_2ND_DRIVER_NEW_CONTRACT =
            ClickEvent("changeFormula_Exclusion2ndDriver_newContract", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaSecondDriverExclusion(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_EXCLUSION_2ND_DRIVER_CANCEL =
            ClickEvent("changeFormula_Exclusion2ndDriver_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaSecondDriverExclusion(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_COMPLIANCE_ADD =
            ClickEvent("changeCar_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_COMPLIANCE_VALIDATE =
            ClickEvent("changeCar_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_OVERDUE_VALIDATE =
            ClickEvent("changeCar_KO_overdue_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarOverdueRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_KO_OVERDUE_HELP =
            ClickEvent("changeCar_KO_overdue_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarOverdueRefusal(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_EXCLUSION_OVERDUE_UNDERSTAND =
            ClickEvent("changeFormula_ExclusionOverdue_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOverdueExclusion(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_EXCLUSION_OVERDUE_FAQ =
            ClickEvent("changeFormula_ExclusionOverdue_faq", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOverdueExclusion(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_KO_COMPLIANCE_ADD =
            ClickEvent("changeFormula_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_KO_CLAIM_NEW_QUOTE =
            ClickEvent("changeFormula_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_KO_COMPLIANCE_VALIDATE =
            ClickEvent("changeFormula_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_KO_CLAIM_CANCEL =
            ClickEvent("changeFormula_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_CURRENT_CAR_STATE_CHOICE =
            ClickEvent("changeCar_currentCarState_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarCurrentCarState(), isBusinessKpi = false)
        private
        val CHANGE_CAR_NO_OFFER_NEW_QUOTE =
            ClickEvent("changeCar_noOffer_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarNoOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_NOT_SELL_VALIDATE =
            ClickEvent("changeCar_notSell_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarNotSell(), isBusinessKpi = false)
        private
        val CHANGE_CAR_NEW_CAR_STATE_CHOICE =
            ClickEvent("changeCar_newCarState_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarNewCarState(), isBusinessKpi = false)
        private
        // A quote entry placed among the change-car entries. Its own quoteVehicleAlreadyInsured view
        // sets it apart.
        val QUOTE_VEHICLE_ALREADY_INSURED_VALIDATE =
            ClickEvent("quoteVehicle_alreadyInsured_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteVehicleAlreadyInsured(), isBusinessKpi = false)
        private
        // Shares the quoteExclusion view with QUOTE_EXCLUSION_EDIT, but does not count as a KPI.
        val QUOTE_EXCLUSION_TERMINATE =
            ClickEvent("quoteExclusion_terminate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteExclusion(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_VALIDATE =
            ClickEvent("changeCar_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_CANCEL =
            ClickEvent("changeCar_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_CHANGE_DATE =
            ClickEvent("changeCar_offer_changeDate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_DOCUMENTS =
            ClickEvent("changeCar_offer_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_MODIFY_FORMULA =
            ClickEvent("changeCar_offer_modifyFormula", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
        private
        val CHANGE_CAR_EFFECT_DATE_VALIDATE =
            ClickEvent("changeCar_effectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDate(), isBusinessKpi = false)
        private
        val CHANGE_CAR_EFFECT_DATE_LATER_NEW_QUOTE =
            ClickEvent("changeCar_effectDateLater_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
        private
        val CHANGE_CAR_EFFECT_DATE_LATER_UNDERSTAND =
            ClickEvent("changeCar_effectDateLater_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
        private
        // The calendar click uses Action, while the other effectDateLater entry uses Navigation.
        val CHANGE_CAR_EFFECT_DATE_LATER_ADD_CALENDAR =
            ClickEvent("changeCar_effectDateLater_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
        private
        val CHANGE_CAR_OFFER_ACCOMP_DRIVER_KO_VALIDATE =
            ClickEvent("changeCar_offer_accompDriverKO_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarObvaNixRefusal(), isBusinessKpi = false)
        private
        val CHANGE_CAR_DATE_CONFIRMED_VALIDATE =
            ClickEvent("changeCar_dateConfirmed_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarDateConfirmed(), isBusinessKpi = false)
        private
        val CHANGE_CAR_DATE_CONFIRMED_CANCEL =
            ClickEvent("changeCar_dateConfirmed_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarDateConfirmed(), isBusinessKpi = false)
        private
        val CHANGE_CAR_SUCCESS_ADD_PROOF =
            ClickEvent("changeCar_success_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarSuccess(), isBusinessKpi = false)
        private
        val CHANGE_CAR_FORMULA_CHOICE =
            ClickEvent("changeCar_formula_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
        private
        val CHANGE_CAR_FORMULA_DOCUMENTS =
            ClickEvent("changeCar_formula_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
        private
        val CHANGE_CAR_FORMULA_VALIDATE =
            ClickEvent("changeCar_formula_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
        val CHANGE_ADDRESS_KO_YOUNG_DRIVER_LATER =
            ClickEvent("changeAddress_KO_youngDriver_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressYoungDriverRefusal(), isBusinessKpi = false)
        val CHANGE_ADDRESS_KO_YOUNG_DRIVER_CONTACT =
            ClickEvent("changeAddress_KO_youngDriver_contact", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressYoungDriverRefusal(), isBusinessKpi = false)
        val CHANGE_ADDRESS_CSM_HELP_LATER =
            ClickEvent("changeAddress_csmHelp_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressCsmHelp(), isBusinessKpi = false)
        val CHANGE_ADDRESS_CSM_HELP_CONTACT =
            ClickEvent("changeAddress_csmHelp_contact", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressCsmHelp(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_RESIDENCE_VALIDATE =
            ClickEvent("changeAddress_residence_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressResidence(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_RESIDENCE_CONFIRMATION_CHOICE =
            ClickEvent("changeAddress_residenceConfirmation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressResidence(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_VALIDATE =
            ClickEvent("changeAddress_parking_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParking(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_TYPE_CHOICE =
            ClickEvent("changeAddress_parkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingType(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_PRIVATE_SHELTERED_CHOICE =
            ClickEvent("changeAddress_ParkingPrivate_sheltered_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingPrivate(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_COLLECTIVE_SHELTERED =
            ClickEvent("changeAddress_ParkingCollective_sheltered", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_COLLECTIVE_CLOSED =
            ClickEvent("changeAddress_ParkingCollective_closed", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_PARKING_COLLECTIVE_VALIDATE =
            ClickEvent("changeAddress_ParkingCollective_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_OFFER_CHANGE_DATE =
            ClickEvent("changeAddress_offer_changeDate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_OFFER_VALIDATE =
            ClickEvent("changeAddress_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_OFFER_CANCEL =
            ClickEvent("changeAddress_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_EFFECT_DATE_VALIDATE =
            ClickEvent("changeAddress_effectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressEffectDate(), isBusinessKpi = false)
        private
        // The only changeAddress entry that counts as a KPI.
        val CHANGE_ADDRESS_EFFECT_DATE_INFORMATIONS_UNDERSTAND =
            ClickEvent("changeAddress_effectDate_informations_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeAddressEffectDateInformations(), isBusinessKpi = true)
        private
        val CHANGE_ADDRESS_EFFECT_DATE_LATER_UNDERSTAND =
            ClickEvent("changeAddress_effectDateLater_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressEffectDateLater(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_EFFECT_DATE_LATER_ADD_CALENDAR =
            ClickEvent("changeAddress_effectDateLater_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressEffectDateLater(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_SUCCESS_VALIDATE =
            ClickEvent("changeAddress_success_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressSuccess(), isBusinessKpi = false)
        private
        val CHANGE_ADDRESS_SUCCESS_CAR_REGISTRATION_LEGAL_INFOS =
            ClickEvent("changeAddress_success_carRegistrationLegalInfos", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressSuccess(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_FORMULA_CHOICE =
            ClickEvent("changeFormula_formula_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_FORMULA_DOCUMENTS =
            ClickEvent("changeFormula_formula_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_FORMULA_VALIDATE =
            ClickEvent("changeFormula_formula_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_VARIABILITIES_VALIDATE =
            ClickEvent("changeFormula_variabilities_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
        private
        // Shares the name "changeFormula_variabilities" with the entry below. The DropDown and Select
        // click types are the only difference between them.
        val CHANGE_FORMULA_VARIABILITIES_DROP_DOWN =
            ClickEvent("changeFormula_variabilities", ClickCategory.Navigation, clickType = ClickType.DropDown, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
        private
        // Identical to CHANGE_FORMULA_VARIABILITIES_DROP_DOWN except for the Select click type.
        val CHANGE_FORMULA_VARIABILITIES_SELECT =
            ClickEvent("changeFormula_variabilities", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_DATE_INFOS =
            ClickEvent("changeFormula_offer_dateInfos", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_DOCUMENTS =
            ClickEvent("changeFormula_offer_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_VALIDATE =
            ClickEvent("changeFormula_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_CONFIRMATION_VALIDATE =
            ClickEvent("changeFormula_offer_confirmation_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferConfirmation(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_CONFIRMATION_CANCEL =
            ClickEvent("changeFormula_offer_confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferConfirmation(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_DATE_CONFIRMATION_UNDERSTAND =
            ClickEvent("changeFormula_offer_dateConfirmation_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferDateConfirmation(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_OFFER_DATE_EXPLANATIONS_UNDERSTAND =
            ClickEvent("changeFormula_offer_dateExplanations_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferDateExplanations(), isBusinessKpi = false)
        private
        val CHANGE_FORMULA_SUCCESS_UNDERSTAND =
            ClickEvent("changeFormula_success_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaSuccess(), isBusinessKpi = false)
        private
        // None of the changeHouse entries count as KPIs.
        val CHANGE_HOUSE_KO_CLAIM_CANCEL =
            ClickEvent("changeHouse_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_CLAIM_NEW_QUOTE =
            ClickEvent("changeHouse_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseClaimRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_COMPLIANCE_ADD =
            ClickEvent("changeHouse_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_COMPLIANCE_VALIDATE =
            ClickEvent("changeHouse_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseComplianceRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_OVERDUE_VALIDATE =
            ClickEvent("changeHouse_KO_overdue_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseOverdueRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_ALREADY_ASK_UNDERSTAND =
            ClickEvent("changeHouse_KO_alreadyAsk_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyAskedRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_KO_OVERDUE_HELP =
            ClickEvent("changeHouse_KO_overdue_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseOverdueRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_MOVE_IN_DATE_VALIDATE =
            ClickEvent("changeHouse_moveIN_date_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseMoveInDate(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_MOVE_OUT_DATE_VALIDATE =
            ClickEvent("changeHouse_moveOUT_date_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNorleRel(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_MOVE_IN_TOO_EARLY_ADD_CALENDAR =
            ClickEvent("changeHouse_moveIN_tooEarly_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeHouseMoveInTooEarly(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_MOVE_IN_TOO_EARLY_UNDERSTAND =
            ClickEvent("changeHouse_moveIN_tooEarly_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseMoveInTooEarly(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_NO_OFFER_NEW_QUOTE =
            ClickEvent("changeHouse_noOffer_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNoOffer(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_DATE_CONFIRMED_VALIDATE =
            ClickEvent("changeHouse_dateConfirmed_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseDateConfirmed(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_NOT_LEAVE_VALIDATE =
            ClickEvent("changeHouse_notLeave_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseNotLeave(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_NEW_ADDRESS_VALIDATE =
            ClickEvent("changeHouse_newAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNewAddress(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_NEW_ADDRESS_PERSONAL_ADDRESS =
            ClickEvent("changeHouse_newAddress_personalAddress", ClickCategory.Action, eventView = TrackerView.FACTORY.changeHouseNewAddress(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_ALREADY_INSURED_CHAT =
            ClickEvent("changeHouse_alreadyInsured_chat", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyInsured(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_ALREADY_INSURED_APPOINTMENT =
            ClickEvent("changeHouse_alreadyInsured_appointment", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyInsured(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_PERSONAL_ADDRESS_VALIDATE =
            ClickEvent("changeHouse_personalAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHousePersonalAddress(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_OFFER_VALIDATE =
            ClickEvent("changeHouse_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_OFFER_CANCEL =
            ClickEvent("changeHouse_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_OFFER_GUARANTEES =
            ClickEvent("changeHouse_offer_guarantees", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_CONFIRMATION_VALIDATE =
            ClickEvent("changeHouse_confirmation_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseConfirmation(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_CONFIRMATION_CANCEL =
            ClickEvent("changeHouse_confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseConfirmation(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_SCHOOL_INSURANCE_KO_UNDERSTAND =
            ClickEvent("changeHouse_melvaVelKO_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseMelvaVelRefusal(), isBusinessKpi = false)
        private
        val CHANGE_HOUSE_SUCCESS_CONTRACT_DETAILS =
            ClickEvent("changeHouse_success_contractDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseSuccess(), isBusinessKpi = false)
        private
        // None of the pre-login entries count as KPIs. The clock entries are Popin clicks on their own
        // view.
        val PRE_LOGIN_CONNECT =
            ClickEvent("pre_login_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
        private
        val PRE_LOGIN_SIGN_UP =
            ClickEvent("pre_login_signUp", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
        private
        val PRE_LOGIN_OFFLINE_MODE =
            ClickEvent("pre_login_offlineMode", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
        private
        val PRE_LOGIN_EMERGENCY =
            ClickEvent("pre_login_emergency", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
        private
        val PRE_LOGIN_ACCOUNT_CHANGE =
            ClickEvent("pre_login_accountChange", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
        private
        val PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED_CANCEL =
            ClickEvent("pre_login_clockNotSynchronized_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.preLoginClockNotSynchronized(), isBusinessKpi = false)
        private
        val PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED_UPDATE =
            ClickEvent("pre_login_clockNotSynchronized_update", ClickCategory.Popin, eventView = TrackerView.FACTORY.preLoginClockNotSynchronized(), isBusinessKpi = false)
        private
        // Uses Interaction on the offerQuoteGuaranteesDetails view rather than on offerQuote. The
        // close and understand entries on that view use Popin.
        val OFFER_QUOTE_SEE_GUARANTEES_DETAILS =
            ClickEvent("offerQuote_seeGuaranteesDetails", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_GUARANTEES_DETAILS_CLOSE =
            ClickEvent("offerQuote_guaranteesDetails_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)
        private
        val OFFER_QUOTE_GUARANTEES_DETAILS_UNDERSTAND =
            ClickEvent("offerQuote_guaranteesDetails_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)


        fun createQuoteHelp(view: TrackerView): ClickEvent {
            return ClickEvent(view = view, name = "quote_help", type = ClickCategory.Action, legacy = false)
        }

        fun createQuoteHelpValidate(view: TrackerView): ClickEvent {
            return ClickEvent(
                name = "quoteHelp_validate",
                type = ClickCategory.Help,
                view = view,
                legacy = false
            )
        }

        /**
         * The given page is wrapped by TrackerView.proofsPageView rather than used as is, unlike
         * the factories that take a view and pass it straight through.
         */
        fun createProofsInfoUnderstood(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "subscription_proofsInfo_understood",
                view = TrackerView.proofsPageView(page),
                type = ClickCategory.Popin,
                legacy = false
            )
        }

        /**
         * The page is wrapped by TrackerView.pageView. The cancel and continue events for this
         * screen must keep the same wrapping to report the same view.
         */
        fun createGarageCancel(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "garage_nonPartner_consequences_cancel",
                view = TrackerView.pageView(page),
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        fun createGarageContinue(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "garage_nonPartner_consequences_continue",
                view = TrackerView.pageView(page),
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        /**
         * Only the two termination-quit factories and the assistance notice download pass legacy =
         * true. Every other factory here passes false.
         */
        fun createTerminationQuitCancel(view: TrackerView): ClickEvent {
            return ClickEvent(
                "termination_quit_cancel",
                view = view,
                type = ClickCategory.Popin,
                legacy = true
            )
        }

        fun createTerminationQuitValidate(view: TrackerView): ClickEvent {
            return ClickEvent(
                "termination_quit_validate",
                view = view,
                type = ClickCategory.Popin,
                legacy = true
            )
        }

        fun createAssistanceNoticeDownload(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "assistance_noticeDownload",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = true
            )
        }

        fun createBack(view: TrackerView): ClickEvent {
            return ClickEvent("back", ClickCategory.Action, view = view, legacy = false)
        }

        /**
         * The view is fixed to the bank details page, so callers choose only the state. true sends
         * Select and false sends Unselect.
         */
        fun createContractsChoice(select: Boolean): ClickEvent {
            return ClickEvent(
                "bankDetails_updateForm_contracts_choice",
                ClickCategory.Interaction,
                if (select) ClickType.Select else ClickType.Unselect,
                view = TrackerView.bankDetailsPage,
                legacy = false
            )
        }

        fun createExitCancel(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "changeAddress_exit_cancel",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        fun createExitUnderstand(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "changeAddress_exit_understand",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        /**
         * true sends Open and false sends Close. The same mapping is used for the formula details
         * event.
         */
        fun createChangeCarDetails(expand: Boolean): ClickEvent {
            return ClickEvent(
                "changeCar_formula_details",
                ClickCategory.Navigation,
                if (expand) ClickType.Open else ClickType.Close,
                view = TrackerView.carDetails,
                legacy = false
            )
        }

        fun createChangeFormulaDetails(expand: Boolean): ClickEvent {
            return ClickEvent(
                "changeFormula_formula_details",
                ClickCategory.Navigation,
                if (expand) ClickType.Open else ClickType.Close,
                view = TrackerView.formulaDetails,
                legacy = false
            )
        }

        fun createChat(view: TrackerView): ClickEvent {
            return ClickEvent("chat", ClickCategory.Action, view = view, legacy = false)
        }

        /**
         * The click type is passed through unchanged, and the view is fixed to claimsInfo.
         */
        fun createClaimsInfo(clickType: ClickType): ClickEvent {
            return ClickEvent(
                "claims_assistance_info",
                ClickCategory.Interaction,
                clickType,
                view = TrackerView.claimsInfo,
                legacy = false
            )
        }

        /**
         * Unlike the vals below, this name has no numeric prefix and the view comes from the
         * caller. The click type is the default Select, not ClickType.Close.
         */
        fun closeEvent(view: TrackerView) = ClickEvent(
            name = "close",
            type = ClickCategory.Action,
            view = view
        )

        /**
         * exitCancel and exitValidate differ only by name. Both use the Popin category, whose
         * label is "popin.click", and both take the view from the caller.
         */
        fun exitCancel(view: TrackerView) = ClickEvent(
            name = "exit_cancel",
            type = ClickCategory.Popin,
            view = view
        )

        fun exitValidate(view: TrackerView) = ClickEvent(
            name = "exit_validate",
            type = ClickCategory.Popin,
            view = view
        )

        /**
         * value is passed through unchecked. A null leaves this event with no value, the same as
         * entries that omit the argument. The click type is fixed to Select rather than left to
         * the default, so a later change to the default does not affect it.
         */
        fun claimsTab(trackerView: TrackerView, value: String?) = ClickEvent(
            name = "claims_tab",
            type = ClickCategory.Navigation,
            clickType = ClickType.Select,
            view = trackerView,
            value = value
        )

        /**
         * The view is always ClaimsFoundGarage, whatever screen calls this. Only the click type
         * comes from the caller, so one factory covers, for example, both Open and Close on that
         * view.
         */
        fun tordaNiaInfo(clickType: ClickType) = ClickEvent(
            name = "claims_tordaNia_info",
            type = ClickCategory.Interaction,
            clickType = clickType,
            view = TrackerView.ClaimsFoundGarage
        )

        /**
         * This factory has the same shape as tordaNiaInfo, with the view fixed to
         * ClaimsTypeHelp and only the click type taken from the caller.
         */
        fun claimsInfo(clickType: ClickType) = ClickEvent(
            name = "claims_info",
            type = ClickCategory.Interaction,
            clickType = clickType,
            view = TrackerView.ClaimsTypeHelp
        )

        /**
         * The close entries from here to claimsWelcomeClose share the name "01.click.action.close"
         * and the Action category. The view is the only field that separates them.
         */
        val uploadPicturesListClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesList,
        )

        val uploadPicturesOnsiteGoBackClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteGoBack,
        )

        val uploadPicturesRemoteGoBackClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesRemoteGoBack,
        )

        val uploadPicturesOnsiteCamClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCam,
        )

        /**
         * This entry has the same name, category and view as uploadPicturesOnsiteCamClose. Only
         * the value "photoCamButton" separates the two, and dropping it would make them identical
         * events.
         */
        val uploadPicturesOnsiteCamPhotoButton = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCam,
            value = "photoCamButton",
        )

        val uploadPicturesOnsiteCamFrontBackRightClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCamFrontbackright,
        )

        val upsertPhoneNumberClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UpsertPhoneNumber,
        )

        val claimsWelcomeClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsWelcome,
        )

        /**
         * This entry and claimsHistoryActive share the value "Actifs". They differ in name,
         * category and view, so the value alone does not say which screen sent it.
         */
        val claimsHistoryActiveTab = ClickEvent(
            name = "01.click.navigation.tab",
            type = ClickCategory.Navigation,
            view = TrackerView.ClaimsHistoryInProgress,
            value = "Actifs",
        )

        /**
         * The three ClaimsHistory entries share name and view. Only the value "Home", "Actifs" or
         * "Termines" separates them.
         */
        val claimsHistoryHome = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Home",
        )

        val claimsHistoryActive = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Actifs",
        )

        val claimsHistoryFinished = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Termines",
        )

        val claimsTypeOverlayClose = ClickEvent(
            name = "03.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
        )

        val claimsTypeOverlayDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
            value = "Déclarer un sinistre",
        )

        val claimsTypeOverlayFollowClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
            value = "Suivre un sinistre existant",
        )

        /**
         * Each claims-type view has an "open" entry with no value, followed by its info entries.
         * For the open entry, the view is the only field that says which list was opened.
         */
        val claimsTypeFgcaOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
        )

        /**
         * The info entries for one view share name, category and view, so the value is the only
         * field that tells them apart. Editing a value string changes which entry a click is
         * counted under. Values are compared as written, accents and apostrophes included.
         */
        val fgcaWindowBreakageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Bris de vitre",
        )

        val fgcaBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Vol par effraction",
        )

        val fgcaFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Incendie",
        )

        val fgcaNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Catastrophe naturelle",
        )

        val fgcaElectricalDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Bris d'appareils électriques",
        )

        val fgcaVandalismInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Acte de vandalisme",
        )

        val fgcaWaterDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Dégats des eaux",
        )

        val fgcaWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Evénement climatique",
        )

        val claimsTypeFoundGarageOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
        )

        val foundGarageThirdPartyDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage situation et véhicule tiers",
        )

        val foundGarageVerbalEntryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Saisie verbale",
        )

        val foundGarageCustomerVehicleDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage situation et véhicule du client",
        )

        val foundGarageInteriorDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage à l'intérieur du véhicule",
        )

        val foundGarageBrokenWindowInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Vitre cassée",
        )

        val claimsTypeOnsiteOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
        )

        val onsiteFleetTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Vol de flotte",
        )

        val onsiteFleetFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Incendie de flotte",
        )

        val onsiteNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Catastrophe naturelle ou ouragan",
        )

        /**
         * The same value appears under several views, for example "Vol par effraction" for
         * ClaimsTypeFgca, ClaimsTypeOnsite, ClaimsTypeRemote and ClaimsTypeTpsp. A value alone
         * does not identify an entry; it must be read with the view.
         */
        val onsiteBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Vol par effraction",
        )

        val onsiteWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Evénement climatique",
        )

        val claimsTypeRemoteOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
        )

        val remoteFlatTyreInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Crevaison de pneu",
        )

        val remoteOutOfFuelInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Panne carburant",
        )

        val remoteBreakdownAssistanceInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Assistance dépannage",
        )

        val remoteFlatBatteryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Batterie à plat",
        )

        val remoteKeyClaimInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Déclaration sinistre clé",
        )

        val remoteTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Vol",
        )

        val remoteGlassBreakageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Bris de glace",
        )

        val remoteHackingInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Piratage",
        )

        val remoteFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Incendie",
        )

        val remoteBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Vol par effraction",
        )

        val remoteNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Catastrophe naturelle ou ouragan",
        )

        val claimsTypeTpiOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
        )

        val tpiBrokenWindowInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Vitre cassée",
        )

        val tpiLoanDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Dommage du véhicule du client durant prêt",
        )

        val tpiInteriorDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Dommage à l'intérieur du véhicule",
        )

        val tpiVerbalEntryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Saisie verbale",
        )

        val claimsTypeTpspOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
        )

        val tpspBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Vol par effraction",
        )

        val tpspFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Incendie",
        )

        val tpspNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Catastrophe naturelle ou intempéries",
        )

        val tpspVandalismInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Acte de vandalisme",
        )

        val tpspTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Vol",
        )

        val tpspWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Evénement climatique",
        )

        /**
         * The declare-claim entries from here down to tpiDeclareClaim, plus
         * claimsTypeOverlayDeclareClaim, all use name "04.click.action.close" and value "Déclarer
         * un sinistre". Only the view separates them.
         */
        val tpspDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Déclarer un sinistre",
        )

        val fgcaDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeFgca,
            value = "Déclarer un sinistre",
        )

        val onsiteDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Déclarer un sinistre",
        )

        val foundGarageDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Déclarer un sinistre",
        )

        val remoteDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeRemote,
            value = "Déclarer un sinistre",
        )

        val tpiDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeTpi,
            value = "Déclarer un sinistre",
        )

        val foundGarageRequestInfo = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Je veux avoir des informations",
        )

        val foundGarageVehicleNews = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Derniers nouvelles de votre véhicule",
        )

        val foundGarageRecommendedGaragesInfo = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Infos sur les garages conseillés",
        )

        val foundGarageChooseGarage = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Choix du garage",
        )

        val foundGarageCloseClaim = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Clôturer votre sinistre",
        )

        val foundGarageContactAdvisor = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Contacter votre conseiller",
        )

        /**
         * Status entries reuse ClickEvent with the Block category. The name carries the status, as
         * in "11.status.inprogress", and the value carries the message text. clickType stays at
         * the default Select.
         */
        val foundGarageRequestTransferredStatus = ClickEvent(
            name = "11.status.inprogress",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsFoundGarage,
            value = "Votre demande a été transférée au garage. ",
        )

        val exitPopRequestTransferred = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Votre demande a été transférée au garage",
        )

        val exitPopValidateAmount = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Validez le montant",
        )

        val exitPopTransferToGarage = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Votre demande a été transférée au garage",
        )

        val choseGarageBestPrice = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Meilleur Prix",
        )

        val choseGarageBestGarage = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Meilleur Garage",
        )

        val choseGarageNotNow = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Pas tout de suite de alternative",
        )

        val choseGarageMap = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Carte",
        )

        val choseGarageSelected = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Garage (if garage chosen: new garage name)",
        )

        /**
         * This is the only ClaimsChoseGarage entry in the Interaction category. Its name segment
         * "MoreAboutGarage" replaces the "Droite" used by its neighbours, so it does not share
         * their name.
         */
        val choseGarageMoreAbout = ClickEvent(
            name = "08.click.interaction.MoreAboutGarage",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsChoseGarage,
            value = "En savoir + sur le garage (if wished)",
        )

        val dropOffAppointmentAction = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentStreet = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "Rue (if specified by customer)",
        )

        val dropOffAppointmentClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentCustomerHandlesAll = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "Le client se s'occupe de tout",
        )

        val dropOffAppointmentReplacementVehicle = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "J'aurais besoin d'un véhicule de remplacement",
        )

        val dropOffAppointmentRight = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentRightSecondary = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val garageInfosRight = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val garageInfosRightSecondary = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val garageInfosChoiceReason = ClickEvent(
            name = "08.Click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
            value = "Raison choix garage",
        )

        val garageInfosClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val particularGarageOpeningHours = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Jours et heures",
        )

        val particularGarageSendMail = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Envoi mail",
        )

        val particularGarageClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
        )

        val particularGarageChatClosed = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "CHAT FERME",
        )

        val particularGarageYes = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Oui",
        )

        val particularGarageNo = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Non",
        )

        /**
         * This entry uses the Interaction category while the other ClaimsClosureCustomer clicks
         * use Action. Its value matches foundGarageVehicleNews, but its name and view differ from
         * that entry.
         */
        val closureCustomerVehicleNews = ClickEvent(
            name = "08.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Derniers nouvelles de votre véhicule",
        )

        val closureCustomerCloseClaim = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Clôturer votre sinistre",
        )

        val closureCustomerContactAdvisor = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Contacter votre conseiller",
        )

        /**
         * The four "12.status.*" entries are split into "processing" and "processed" by name.
         * Entries within each group share name and view, so the message value separates them.
         */
        val closureCustomerGarageTakeoverStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre sinistre a été repris en charge par votre garage",
        )

        val closureCustomerEnvelopePendingStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe sera ouverte lors du prochain WT de l'entreprise",
        )

        val closureCustomerEnvelopeOpenedStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe a été ouverte, votre dossier sera traité ultérieurement",
        )

        val closureCustomerEnvelopeSentStatus = ClickEvent(
            name = "12.status.processed",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe a été traitée et envoyée à la compagnie",
        )

        val closureCustomerClosedMailStatus = ClickEvent(
            name = "12.status.processed",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Le sinistre clôturé envoyé à l'adresse mail : XXX@mail.example",
        )

        val closureExitPopCloseWithoutMail = ClickEvent(
            name = "08.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Clôturez votre sinistre sans envoi de courrier",
        )

        /**
         * This entry and closureExitPopKeepAlert share the value "Alerte maintien" and the view.
         * They differ only in the last name segment, "Droit" versus "Droite", so that segment must
         * be kept exactly as written.
         */
        val closureExitPopKeepAlertRight = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Alerte maintien",
        )

        val closureExitPopKeepAlert = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Alerte maintien",
        )


        // Clicks that the screens name, each on the view that its screen tracks (or the one it is
        // given).
        fun EVENT_035() = EVENT_035
        fun EVENT_038() = EVENT_038
        fun EVENT_030() = EVENT_030
        fun EVENT_031() = EVENT_031
        fun EVENT_195(view: TrackerView) = copy(EVENT_195, view = view)
        fun EVENT_107() = EVENT_107
        fun EVENT_108() = EVENT_108
        fun EVENT_028() = EVENT_028
        fun EVENT_040() = EVENT_040
        fun amenitySelection() = ClickEvent(name = "amenitySelection", type = ClickCategory.Interaction, view = TrackerView.amenitiesScreen())
        fun continueClicked() = ClickEvent(name = "continueClicked", type = ClickCategory.Navigation, view = TrackerView.amenitiesScreen())
        fun backClicked(view: TrackerView = TrackerView.amenitiesScreen()) = ClickEvent(name = "backClicked", type = ClickCategory.Action, view = view)
        fun confirmClick() = ClickEvent(name = "confirmClick", type = ClickCategory.Popin, view = TrackerView.lanriFenVerification())
        fun cancelClick() = ClickEvent(name = "cancelClick", type = ClickCategory.Action, view = TrackerView.lanriFenVerification())
        fun centerButtonClick(view: TrackerView) = ClickEvent(name = "centerButtonClick", type = ClickCategory.Navigation, view = view)
        fun leftButtonClick(view: TrackerView) = ClickEvent(name = "leftButtonClick", type = ClickCategory.Navigation, view = view)
        fun createTerminationQuitButton(view: TrackerView) = ClickEvent(name = "createTerminationQuitButton", type = ClickCategory.Navigation, view = view)
        val fennoVikCollectiveCovered = ClickEvent(name = "fennoVikCollectiveCovered", type = ClickCategory.Navigation, view = TrackerView.fennoVikCollective)
        val fennoVikPrivateStreetCovered = ClickEvent(name = "fennoVikPrivateStreetCovered", type = ClickCategory.Navigation, view = TrackerView.fennoVikCollective)
        val fennoVikCollectiveClosed = ClickEvent(name = "fennoVikCollectiveClosed", type = ClickCategory.Action, view = TrackerView.fennoVikCollective)
        val fennoVikCollectiveNext = ClickEvent(name = "fennoVikCollectiveNext", type = ClickCategory.Navigation, view = TrackerView.fennoVikCollective)
        fun lessThanOneYearDialogCancel() = ClickEvent(name = "lessThanOneYearDialogCancel", type = ClickCategory.Action, view = TrackerView.insuranceStatus())
        fun lessThanOneYearDialogConfirm() = ClickEvent(name = "lessThanOneYearDialogConfirm", type = ClickCategory.Popin, view = TrackerView.insuranceStatus())
        fun insuranceStatus() = ClickEvent(name = "insuranceStatus", type = ClickCategory.Navigation, view = TrackerView.insuranceStatus())
        fun nextClick(view: TrackerView = TrackerView.UNKNOWN) = ClickEvent(name = "nextClick", type = ClickCategory.Navigation, view = view)
        fun backPressedClick(view: TrackerView) = ClickEvent(name = "backPressedClick", type = ClickCategory.Action, view = view)
        val backClick = ClickEvent(name = "backClick", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun backClick(view: TrackerView = TrackerView.UNKNOWN) = ClickEvent(name = "backClick", type = ClickCategory.Action, view = view)
        fun yesNoEvent() = ClickEvent(name = "yesNoEvent", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        fun newContractChoiceClick() = ClickEvent(name = "newContractChoiceClick", type = ClickCategory.Interaction, view = TrackerView.newContractChoiceScreen())
        fun confirmButton() = ClickEvent(name = "confirmButton", type = ClickCategory.Popin, view = TrackerView.confirmationScreen())
        fun back(screen: TrackerView) = ClickEvent(name = "back", type = ClickCategory.Action, view = screen)
        fun drivingLicenseTypeSelected() = ClickEvent(name = "drivingLicenseTypeSelected", type = ClickCategory.Interaction, view = TrackerView.drivingLicenseTypeScreen())
        fun helpClicked(trackerView: TrackerView) = ClickEvent(name = "helpClicked", type = ClickCategory.Help, view = trackerView)
        val OLD_CAR_STATUS_CHOICE = ClickEvent(name = "OLD_CAR_STATUS_CHOICE", type = ClickCategory.Interaction, view = TrackerView.OLD_CAR_STATUS)
        val INSURANCE_EXTENSION_DIALOG_CLOSE = ClickEvent(name = "INSURANCE_EXTENSION_DIALOG_CLOSE", type = ClickCategory.Action, view = TrackerView.OLD_CAR_STATUS)
        fun dismissButton() = ClickEvent(name = "dismissButton", type = ClickCategory.Action, view = TrackerView.viewEvent())
        fun teltaVioNext() = ClickEvent(name = "teltaVioNext", type = ClickCategory.Navigation, view = TrackerView.teltaVioScreen())
        fun drabeBexToggle() = ClickEvent(name = "drabeBexToggle", type = ClickCategory.Interaction, view = TrackerView.drabeBexDetails())
        fun drabeBexDetailsClose() = ClickEvent(name = "drabeBexDetailsClose", type = ClickCategory.Action, view = TrackerView.drabeBexDetails())
        val thirdPartyRole = ClickEvent(name = "thirdPartyRole", type = ClickCategory.Interaction, view = TrackerView.thirdPartyRole())
        fun calmeBexInfoSkip() = ClickEvent(name = "calmeBexInfoSkip", type = ClickCategory.Action, view = TrackerView.calmeBexInfo())
        fun calmeBexInfoContinue() = ClickEvent(name = "calmeBexInfoContinue", type = ClickCategory.Navigation, view = TrackerView.calmeBexInfo())
        fun claimRenvoNixContinue() = ClickEvent(name = "claimRenvoNixContinue", type = ClickCategory.Navigation, view = TrackerView.claimRenvoNixScreen())
        fun garageAppointmentBookedUnderstood() = ClickEvent(name = "garageAppointmentBookedUnderstood", type = ClickCategory.Navigation, view = TrackerView.garageAppointmentBooked())
        fun garageAppointmentBookedSaveInCalendar() = ClickEvent(name = "garageAppointmentBookedSaveInCalendar", type = ClickCategory.Navigation, view = TrackerView.garageAppointmentBooked())
        fun pelsaTixConfirmationConfirmed() = ClickEvent(name = "pelsaTixConfirmationConfirmed", type = ClickCategory.Popin, view = TrackerView.pelsaTixObnozoInformationView())
        fun pelsaTixConfirmationCancelled() = ClickEvent(name = "pelsaTixConfirmationCancelled", type = ClickCategory.Action, view = TrackerView.pelsaTixObnozoInformationView())
        fun itemClick() = ClickEvent(name = "itemClick", type = ClickCategory.Navigation, view = TrackerView.callDialogShown())
        fun call112() = ClickEvent(name = "call112", type = ClickCategory.Navigation, view = TrackerView.callDialogShown())
        fun cancelCall() = ClickEvent(name = "cancelCall", type = ClickCategory.Action, view = TrackerView.callDialogShown())
        fun dismissClick() = ClickEvent(name = "dismissClick", type = ClickCategory.Action, view = TrackerView.screenViewed())
        fun itemSelectClick() = ClickEvent(name = "itemSelectClick", type = ClickCategory.Interaction, view = TrackerView.screenViewed())
        fun leftButton(view: TrackerView) = ClickEvent(name = "leftButton", type = ClickCategory.Navigation, view = view)
        fun centerButton(view: TrackerView) = ClickEvent(name = "centerButton", type = ClickCategory.Navigation, view = view)
        fun choiceSelected() = ClickEvent(name = "choiceSelected", type = ClickCategory.Interaction, view = TrackerView.telbeVikScreen())
        fun trackerClick() = ClickEvent(name = "trackerClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun exclusionTerminateClick() = ClickEvent(name = "exclusionTerminateClick", type = ClickCategory.Navigation, view = TrackerView.create())
        fun exclusionBackClick() = ClickEvent(name = "exclusionBackClick", type = ClickCategory.Action, view = TrackerView.create())
        val manualVehicleCancel = ClickEvent(name = "manualVehicleCancel", type = ClickCategory.Action, view = TrackerView.accountPage)
        fun memoInfoLinkClicked() = ClickEvent(name = "memoInfoLinkClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun memoInfoConfirmClicked() = ClickEvent(name = "memoInfoConfirmClicked", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
        fun pageClick(pageTrackerView: TrackerView) = ClickEvent(name = "pageClick", type = ClickCategory.Navigation, view = pageTrackerView)
        fun backNonPhone() = ClickEvent(name = "backNonPhone", type = ClickCategory.Action, view = TrackerView.getPhonePage())
        fun backPhone() = ClickEvent(name = "backPhone", type = ClickCategory.Action, view = TrackerView.getPhonePage())
        fun getConfirmEvent() = ClickEvent(name = "getConfirmEvent", type = ClickCategory.Popin, view = TrackerView.getDefaultPage())
        fun getCancelEvent() = ClickEvent(name = "getCancelEvent", type = ClickCategory.Action, view = TrackerView.getDefaultPage())
        fun studentTypeSelected() = ClickEvent(name = "studentTypeSelected", type = ClickCategory.Interaction, view = TrackerView.studentTypeView())
        fun pelsaTixInsurerInformationConfirm() = ClickEvent(name = "pelsaTixInsurerInformationConfirm", type = ClickCategory.Popin, view = TrackerView.pelsaTixInsurerInformation())
        fun pelsaTixInsurerInformationSkip() = ClickEvent(name = "pelsaTixInsurerInformationSkip", type = ClickCategory.Action, view = TrackerView.pelsaTixInsurerInformation())
        fun occasionalDriverPrimaryClick() = ClickEvent(name = "occasionalDriverPrimaryClick", type = ClickCategory.Navigation, view = TrackerView.occasionalDriverScreen())
        fun occasionalDriverSecondaryClick() = ClickEvent(name = "occasionalDriverSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.occasionalDriverScreen())
        fun parkingSubmit() = ClickEvent(name = "parkingSubmit", type = ClickCategory.Navigation, view = TrackerView.parkingScreen())
        fun photosUpload() = ClickEvent(name = "photosUpload", type = ClickCategory.Navigation, view = TrackerView.photosUpload())
        val factory = ClickEvent(name = "factory", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun trackDismiss(view: TrackerView) = ClickEvent(name = "trackDismiss", type = ClickCategory.Action, view = view)
        fun trackBack(view: TrackerView) = ClickEvent(name = "trackBack", type = ClickCategory.Action, view = view)
        fun trackAdvantagesClick() = ClickEvent(name = "trackAdvantagesClick", type = ClickCategory.Navigation, view = TrackerView.screen())
        fun situationSelected() = ClickEvent(name = "situationSelected", type = ClickCategory.Interaction, view = TrackerView.vehicleSituation)
        val simpleAddressClick = ClickEvent(name = "simpleAddressClick", type = ClickCategory.Navigation, view = TrackerView.location)
        val exclusionAddressClick = ClickEvent(name = "exclusionAddressClick", type = ClickCategory.Navigation, view = TrackerView.location)
        fun createClose(view: TrackerView) = ClickEvent(name = "createClose", type = ClickCategory.Action, view = view)
        fun syveFenConfirm() = ClickEvent(name = "syveFenConfirm", type = ClickCategory.Popin, view = TrackerView.syveFenView())
        val CANCEL_APPOINTMENT_CONFIRM = ClickEvent(name = "CANCEL_APPOINTMENT_CONFIRM", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun closeClick(view: TrackerView = TrackerView.createTrackerView()) = ClickEvent(name = "closeClick", type = ClickCategory.Action, view = view)
        fun openDateSettingsClick() = ClickEvent(name = "openDateSettingsClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun signInClick() = ClickEvent(name = "signInClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun connectedClick() = ClickEvent(name = "connectedClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun disconnectedClick() = ClickEvent(name = "disconnectedClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun registerClick() = ClickEvent(name = "registerClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun forgotPasswordClick() = ClickEvent(name = "forgotPasswordClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        val ON_CONTACT_PREP_CONTINUE = ClickEvent(name = "ON_CONTACT_PREP_CONTINUE", type = ClickCategory.Navigation, view = TrackerView.CONTACT_PREP_VIEW)
        fun closeEligibilityErrorJalreZa() = ClickEvent(name = "closeEligibilityErrorJalreZa", type = ClickCategory.Action, view = TrackerView.eligibilityErrorJalreZaView())
        fun melvaVelOfferCloseClick() = ClickEvent(name = "melvaVelOfferCloseClick", type = ClickCategory.Action, view = TrackerView.melvaVelOfferDisplayed())
        fun melvaVelOfferSecondaryClick() = ClickEvent(name = "melvaVelOfferSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.melvaVelOfferDisplayed())
        fun yesNo() = ClickEvent(name = "yesNo", type = ClickCategory.Navigation, view = TrackerView.pageView())
        fun createAddCalendarSwap() = ClickEvent(name = "createAddCalendarSwap", type = ClickCategory.Navigation, view = TrackerView.galtaLiaView())
        fun createUnderstandSwap() = ClickEvent(name = "createUnderstandSwap", type = ClickCategory.Navigation, view = TrackerView.galtaLiaView())
        fun createAddCalendarStandard() = ClickEvent(name = "createAddCalendarStandard", type = ClickCategory.Navigation, view = TrackerView.galtaLiaView())
        fun createNewQuoteStandard() = ClickEvent(name = "createNewQuoteStandard", type = ClickCategory.Navigation, view = TrackerView.galtaLiaView())
        fun createUnderstandStandard() = ClickEvent(name = "createUnderstandStandard", type = ClickCategory.Navigation, view = TrackerView.galtaLiaView())
        fun quavelixLawAppointmentContinue() = ClickEvent(name = "quavelixLawAppointmentContinue", type = ClickCategory.Navigation, view = TrackerView.create())
        fun leavePage(view: TrackerView) = ClickEvent(name = "leavePage", type = ClickCategory.Action, view = view)
        val CLOSE_DEALS_CODE = ClickEvent(name = "CLOSE_DEALS_CODE", type = ClickCategory.Action, view = TrackerView.DEALS_CODE_ENTRY)
        fun closeDealsConfirmation() = ClickEvent(name = "closeDealsConfirmation", type = ClickCategory.Action, view = TrackerView.dealsConfirmation())
        fun openPaymentSchedule() = ClickEvent(name = "openPaymentSchedule", type = ClickCategory.Navigation, view = TrackerView.dealsConfirmation())
        fun newAddressContinue() = ClickEvent(name = "newAddressContinue", type = ClickCategory.Navigation, view = TrackerView.newAddressScreen())
        fun billingAddressToggle() = ClickEvent(name = "billingAddressToggle", type = ClickCategory.Interaction, view = TrackerView.newAddressScreen())
        fun emailClicked() = ClickEvent(name = "emailClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun phoneClicked() = ClickEvent(name = "phoneClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun searchOnGoogleClicked() = ClickEvent(name = "searchOnGoogleClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun phoneActionClicked() = ClickEvent(name = "phoneActionClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun dialogPrimaryClicked() = ClickEvent(name = "dialogPrimaryClicked", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
        fun dialogSecondaryClicked() = ClickEvent(name = "dialogSecondaryClicked", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
        fun animalOwnerInfoNext() = ClickEvent(name = "animalOwnerInfoNext", type = ClickCategory.Navigation, view = TrackerView.animalOwnerInfo())
        fun goodOwnerInfoNext() = ClickEvent(name = "goodOwnerInfoNext", type = ClickCategory.Navigation, view = TrackerView.animalOwnerInfo())
        fun animalOwnerInfoPrevious() = ClickEvent(name = "animalOwnerInfoPrevious", type = ClickCategory.Navigation, view = TrackerView.animalOwnerInfo())
        fun goodOwnerInfoPrevious() = ClickEvent(name = "goodOwnerInfoPrevious", type = ClickCategory.Navigation, view = TrackerView.animalOwnerInfo())
        fun geolocation() = ClickEvent(name = "geolocation", type = ClickCategory.Navigation, view = TrackerView.contentShown())
        fun garageChoiceNextClick() = ClickEvent(name = "garageChoiceNextClick", type = ClickCategory.Interaction, view = TrackerView.garageChoiceScreen())
        fun garageChoiceValidateNoGarageClick() = ClickEvent(name = "garageChoiceValidateNoGarageClick", type = ClickCategory.Interaction, view = TrackerView.garageChoiceScreen())
        fun garageChoiceValidateClick() = ClickEvent(name = "garageChoiceValidateClick", type = ClickCategory.Interaction, view = TrackerView.garageChoiceScreen())
        fun garageChoiceBackClick() = ClickEvent(name = "garageChoiceBackClick", type = ClickCategory.Action, view = TrackerView.garageChoiceScreen())
        fun beneficiariesActionClicked() = ClickEvent(name = "beneficiariesActionClicked", type = ClickCategory.Navigation, view = TrackerView.beneficiariesListViewed())
        fun beneficiaryClicked() = ClickEvent(name = "beneficiaryClicked", type = ClickCategory.Navigation, view = TrackerView.beneficiariesListViewed())
        fun retryClicked() = ClickEvent(name = "retryClicked", type = ClickCategory.Navigation, view = TrackerView.beneficiariesListViewed())
        fun closeTapped(view: TrackerView) = ClickEvent(name = "closeTapped", type = ClickCategory.Action, view = view)
        fun nextTapped() = ClickEvent(name = "nextTapped", type = ClickCategory.Navigation, view = TrackerView.prilaTiaHelp())
        fun memberDetailClose() = ClickEvent(name = "memberDetailClose", type = ClickCategory.Action, view = TrackerView.create())
        fun memberDetailSearch() = ClickEvent(name = "memberDetailSearch", type = ClickCategory.Navigation, view = TrackerView.create())
        fun pageEvent(view: TrackerView) = ClickEvent(name = "pageEvent", type = ClickCategory.Navigation, view = view)
        val SETTINGS_OTHERS = ClickEvent(name = "SETTINGS_OTHERS", type = ClickCategory.Navigation, view = TrackerView.settingsScreen())
        val SETTINGS_BIOMETRIC = ClickEvent(name = "SETTINGS_BIOMETRIC", type = ClickCategory.Navigation, view = TrackerView.settingsScreen())
        val SETTINGS_STORE_RATING = ClickEvent(name = "SETTINGS_STORE_RATING", type = ClickCategory.Navigation, view = TrackerView.settingsScreen())
        val SETTINGS_TERMS_OF_SERVICE = ClickEvent(name = "SETTINGS_TERMS_OF_SERVICE", type = ClickCategory.Navigation, view = TrackerView.settingsScreen())
        val CF_IMMATRICULATION_BACK = ClickEvent(name = "CF_IMMATRICULATION_BACK", type = ClickCategory.Action, view = TrackerView.CF_IMMATRICULATION_V5)
        val CF_IMMATRICULATION_RESET = ClickEvent(name = "CF_IMMATRICULATION_RESET", type = ClickCategory.Navigation, view = TrackerView.CF_IMMATRICULATION_V5)
        fun defaultAddCalendarClick() = ClickEvent(name = "defaultAddCalendarClick", type = ClickCategory.Navigation, view = TrackerView.trackerView())
        fun defaultNewQuoteClick() = ClickEvent(name = "defaultNewQuoteClick", type = ClickCategory.Navigation, view = TrackerView.trackerView())
        fun defaultUnderstandClick() = ClickEvent(name = "defaultUnderstandClick", type = ClickCategory.Navigation, view = TrackerView.trackerView())
        fun positiveEvent(view: TrackerView) = ClickEvent(name = "positiveEvent", type = ClickCategory.Popin, view = view)
        fun negativeEvent(view: TrackerView) = ClickEvent(name = "negativeEvent", type = ClickCategory.Popin, view = view)
        fun parkingPrivateStreet() = ClickEvent(name = "parkingPrivateStreet", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun parkingCollective() = ClickEvent(name = "parkingCollective", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun parkingCollectiveSecondary() = ClickEvent(name = "parkingCollectiveSecondary", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun parkingCollectiveTertiary() = ClickEvent(name = "parkingCollectiveTertiary", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun toClickEvent(view: TrackerView) = ClickEvent(name = "toClickEvent", type = ClickCategory.Navigation, view = view)
        fun hasZaltaNo() = ClickEvent(name = "hasZaltaNo", type = ClickCategory.Navigation, view = TrackerView.create())
        val WEATHER_ALERT_CLOSE = ClickEvent(name = "WEATHER_ALERT_CLOSE", type = ClickCategory.Action, view = TrackerView.weatherAlert())
        val exit = ClickEvent(name = "exit", type = ClickCategory.Action, view = TrackerView.CLAIM_DASHBOARD)
        fun confirmLogoutClick() = ClickEvent(name = "confirmLogoutClick", type = ClickCategory.Popin, view = TrackerView.profileScreen())
        fun cancelLogoutClick() = ClickEvent(name = "cancelLogoutClick", type = ClickCategory.Action, view = TrackerView.profileScreen())
        fun settingsClick() = ClickEvent(name = "settingsClick", type = ClickCategory.Navigation, view = TrackerView.profileScreen())
        fun debugClick() = ClickEvent(name = "debugClick", type = ClickCategory.Navigation, view = TrackerView.profileScreen())
        fun sponsorshipClick() = ClickEvent(name = "sponsorshipClick", type = ClickCategory.Navigation, view = TrackerView.profileScreen())
        fun loginClick() = ClickEvent(name = "loginClick", type = ClickCategory.Navigation, view = TrackerView.profileScreen())
        fun logoutClick() = ClickEvent(name = "logoutClick", type = ClickCategory.Navigation, view = TrackerView.profileScreen())
        fun phoneClick() = ClickEvent(name = "phoneClick", type = ClickCategory.Navigation, view = TrackerView.event())
        fun mapsClick() = ClickEvent(name = "mapsClick", type = ClickCategory.Navigation, view = TrackerView.event())
        fun websiteClick() = ClickEvent(name = "websiteClick", type = ClickCategory.Navigation, view = TrackerView.event())
        fun confirmDeletion() = ClickEvent(name = "confirmDeletion", type = ClickCategory.Popin, view = TrackerView.deletionScreen())
        fun cancelDeletion() = ClickEvent(name = "cancelDeletion", type = ClickCategory.Action, view = TrackerView.deletionScreen())
        fun melvaVelOptionClick() = ClickEvent(name = "melvaVelOptionClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun sunroomGlassBreakageOptionClick() = ClickEvent(name = "sunroomGlassBreakageOptionClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun bottomSheetButton(view: TrackerView) = ClickEvent(name = "bottomSheetButton", type = ClickCategory.Popin, view = view)
        fun roomsExplanationClicked() = ClickEvent(name = "roomsExplanationClicked", type = ClickCategory.Navigation, view = TrackerView.roomsScreen())
        fun closeClicked(view: TrackerView = TrackerView.roomsScreen()) = ClickEvent(name = "closeClicked", type = ClickCategory.Action, view = view)
        fun housingTypeChoice() = ClickEvent(name = "housingTypeChoice", type = ClickCategory.Interaction, view = TrackerView.housingTypeScreen())
        fun nextClicked() = ClickEvent(name = "nextClicked", type = ClickCategory.Navigation, view = TrackerView.createStartTracker())
        fun bookingResumeConfirm() = ClickEvent(name = "bookingResumeConfirm", type = ClickCategory.Popin, view = TrackerView.bookingResumeScreen())
        val HAS_LORLADEX = ClickEvent(name = "HAS_LORLADEX", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        val LORLADEX_SIZE = ClickEvent(name = "LORLADEX_SIZE", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        fun ratingSelected() = ClickEvent(name = "ratingSelected", type = ClickCategory.Interaction, view = TrackerView.ratingScreenView())
        fun ratingSkipClicked() = ClickEvent(name = "ratingSkipClicked", type = ClickCategory.Action, view = TrackerView.ratingScreenView())
        fun confirmDialogConfirmed() = ClickEvent(name = "confirmDialogConfirmed", type = ClickCategory.Popin, view = TrackerView.ratingScreenView())
        fun confirmDialogDismissed() = ClickEvent(name = "confirmDialogDismissed", type = ClickCategory.Action, view = TrackerView.ratingScreenView())
        fun enterBeneficiariesInfo() = ClickEvent(name = "enterBeneficiariesInfo", type = ClickCategory.Navigation, view = TrackerView.lanreRa())
        fun enterInsuredInfo() = ClickEvent(name = "enterInsuredInfo", type = ClickCategory.Navigation, view = TrackerView.lanreRa())
        fun enterInsuredSmoker(selected: Boolean) = ClickEvent(name = "enterInsuredSmoker", type = ClickCategory.Navigation, clickType = if (selected) ClickType.Select else ClickType.Unselect, view = TrackerView.lanreRa())
        fun info() = ClickEvent(name = "info", type = ClickCategory.Navigation, view = TrackerView.lanreRa())
        val BIRTH_DATE_NEXT = ClickEvent(name = "BIRTH_DATE_NEXT", type = ClickCategory.Navigation, view = TrackerView.ibs())
        fun convictedResistingArrestOrNoInsurance() = ClickEvent(name = "convictedResistingArrestOrNoInsurance", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun convictedAlcoholOrDrug() = ClickEvent(name = "convictedAlcoholOrDrug", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun licenceCanceledOrSuspended() = ClickEvent(name = "licenceCanceledOrSuspended", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun contractCanceled() = ClickEvent(name = "contractCanceled", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun galdeTraAnswer() = ClickEvent(name = "galdeTraAnswer", type = ClickCategory.Interaction, view = TrackerView.galdeTraStep())
        fun submitClicked(view: TrackerView) = ClickEvent(name = "submitClicked", type = ClickCategory.Navigation, view = view)
        fun belteVelConfirm() = ClickEvent(name = "belteVelConfirm", type = ClickCategory.Popin, view = TrackerView.belteVel())
        fun belteVelStatusChange() = ClickEvent(name = "belteVelStatusChange", type = ClickCategory.Navigation, view = TrackerView.belteVel())
        fun belteVelChildClick() = ClickEvent(name = "belteVelChildClick", type = ClickCategory.Navigation, view = TrackerView.belteVel())
        val HOUSING_QUOTE = ClickEvent(name = "HOUSING_QUOTE", type = ClickCategory.Navigation, view = TrackerView.usageScreen())
        fun uploadClick() = ClickEvent(name = "uploadClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        val validateClick = ClickEvent(name = "validateClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun validateClick() = validateClick
        fun retryClick() = ClickEvent(name = "retryClick", type = ClickCategory.Navigation, view = TrackerView.createTrackerView())
        fun submitBillingAddress() = ClickEvent(name = "submitBillingAddress", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val SHOW_OTHER_OPTION = ClickEvent(name = "SHOW_OTHER_OPTION", type = ClickCategory.Navigation, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val SHOW_OPTION_NO = ClickEvent(name = "SHOW_OPTION_NO", type = ClickCategory.Navigation, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val SHOW_OPTION_MILEAGE = ClickEvent(name = "SHOW_OPTION_MILEAGE", type = ClickCategory.Navigation, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val SHOW_CONTRACT_ACTION = ClickEvent(name = "SHOW_CONTRACT_ACTION", type = ClickCategory.Navigation, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val CONTRACT_TERMINATE_INTENTION = ClickEvent(name = "CONTRACT_TERMINATE_INTENTION", type = ClickCategory.Navigation, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val DIALOG_CONTRACT_PREFERRED_CALL_ACTION = ClickEvent(name = "DIALOG_CONTRACT_PREFERRED_CALL_ACTION", type = ClickCategory.Popin, view = TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW)
        val CONTRACT_DESCRIPTION = ClickEvent(name = "CONTRACT_DESCRIPTION", type = ClickCategory.Navigation, view = TrackerView.contractDescription())
        fun generateCertificate() = ClickEvent(name = "generateCertificate", type = ClickCategory.Navigation, view = TrackerView.lockedCarCertificate())
        fun backPressed(view: TrackerView) = ClickEvent(name = "backPressed", type = ClickCategory.Action, view = view)
        fun navigateBack(view: TrackerView) = ClickEvent(name = "navigateBack", type = ClickCategory.Action, view = view)
        val evdaVoRevoke = ClickEvent(name = "evdaVoRevoke", type = ClickCategory.Navigation, view = TrackerView.evdaVoConfirmation)
        val evdaVoConfirm = ClickEvent(name = "evdaVoConfirm", type = ClickCategory.Popin, view = TrackerView.evdaVoConfirmation)
        val evdaVoNotNow = ClickEvent(name = "evdaVoNotNow", type = ClickCategory.Navigation, view = TrackerView.evdaVoConfirmation)
        fun contractActionClick() = ClickEvent(name = "contractActionClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun infoDialogConfirmClick() = ClickEvent(name = "infoDialogConfirmClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun reinstateDialogConfirmClick() = ClickEvent(name = "reinstateDialogConfirmClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun removalConfirmationPrimaryClick() = ClickEvent(name = "removalConfirmationPrimaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun reviewDialogPrimaryClick() = ClickEvent(name = "reviewDialogPrimaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun archiveDialogPrimaryClick() = ClickEvent(name = "archiveDialogPrimaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun warningDialogPrimaryClick() = ClickEvent(name = "warningDialogPrimaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun confirmDialogPrimaryClick() = ClickEvent(name = "confirmDialogPrimaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun cancelDialogPrimaryClick() = ClickEvent(name = "cancelDialogPrimaryClick", type = ClickCategory.Action, view = TrackerView.contractManagementView())
        fun idleStatePrimaryClick() = ClickEvent(name = "idleStatePrimaryClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun loadingStatePrimaryClick() = ClickEvent(name = "loadingStatePrimaryClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun removalConfirmationSecondaryClick() = ClickEvent(name = "removalConfirmationSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun reviewDialogSecondaryClick() = ClickEvent(name = "reviewDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun archiveDialogSecondaryClick() = ClickEvent(name = "archiveDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun reinstateDialogSecondaryClick() = ClickEvent(name = "reinstateDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun warningDialogSecondaryClick() = ClickEvent(name = "warningDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun infoDialogSecondaryClick() = ClickEvent(name = "infoDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun confirmDialogSecondaryClick() = ClickEvent(name = "confirmDialogSecondaryClick", type = ClickCategory.Popin, view = TrackerView.contractManagementView())
        fun cancelDialogSecondaryClick() = ClickEvent(name = "cancelDialogSecondaryClick", type = ClickCategory.Action, view = TrackerView.contractManagementView())
        fun idleStateSecondaryClick() = ClickEvent(name = "idleStateSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun loadingStateSecondaryClick() = ClickEvent(name = "loadingStateSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun successStateSecondaryClick() = ClickEvent(name = "successStateSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.contractManagementView())
        fun editBelteVel() = ClickEvent(name = "editBelteVel", type = ClickCategory.Navigation, view = TrackerView.create())
        fun belteVelEditionStay() = ClickEvent(name = "belteVelEditionStay", type = ClickCategory.Popin, view = TrackerView.belteVelEditionView())
        fun belteVelEditionError() = ClickEvent(name = "belteVelEditionError", type = ClickCategory.Navigation, view = TrackerView.belteVelEditionView())
        fun belteVelEditionLeave() = ClickEvent(name = "belteVelEditionLeave", type = ClickCategory.Action, view = TrackerView.belteVelEditionView())
        fun toggle(selected: Boolean) = ClickEvent(name = "toggle", type = ClickCategory.Interaction, clickType = if (selected) ClickType.Select else ClickType.Unselect, view = TrackerView.bankDetailsPage)
        fun confirmContracts() = ClickEvent(name = "confirmContracts", type = ClickCategory.Popin, view = TrackerView.bankDetailsPage)
        fun sameAsProductAddressClicked() = ClickEvent(name = "sameAsProductAddressClicked", type = ClickCategory.Navigation, view = TrackerView.billingAddressViewed())
        fun popupNegativeClicked() = ClickEvent(name = "popupNegativeClicked", type = ClickCategory.Popin, view = TrackerView.billingAddressViewed())
        fun popupDismissed() = ClickEvent(name = "popupDismissed", type = ClickCategory.Action, view = TrackerView.billingAddressViewed())
        fun submitAddressClicked() = ClickEvent(name = "submitAddressClicked", type = ClickCategory.Navigation, view = TrackerView.billingAddressViewed())
        fun birthPlaceContinue() = ClickEvent(name = "birthPlaceContinue", type = ClickCategory.Navigation, view = TrackerView.birthPlaceScreen())
        fun descriptionNext() = ClickEvent(name = "descriptionNext", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun clickDeclarationGarageDetails() = ClickEvent(name = "clickDeclarationGarageDetails", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickDeclarationDocuments() = ClickEvent(name = "clickDeclarationDocuments", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickDeclarationTalkMechanic() = ClickEvent(name = "clickDeclarationTalkMechanic", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickWaitingVoucherDeclarationGarageDetails() = ClickEvent(name = "clickWaitingVoucherDeclarationGarageDetails", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickVoucherWaitingClaimForVoucher() = ClickEvent(name = "clickVoucherWaitingClaimForVoucher", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickVoucherWaitingTalkMechanic() = ClickEvent(name = "clickVoucherWaitingTalkMechanic", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickClaimDeclaredUpdateRequest() = ClickEvent(name = "clickClaimDeclaredUpdateRequest", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickClaimDeclaredTalkMechanic() = ClickEvent(name = "clickClaimDeclaredTalkMechanic", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun clickDeclarationChooseGarage() = ClickEvent(name = "clickDeclarationChooseGarage", type = ClickCategory.Navigation, view = TrackerView.CLAIM_DECLARATION_GARAGE)
        fun roleChoice() = ClickEvent(name = "roleChoice", type = ClickCategory.Interaction, view = TrackerView.defaultView())
        val ADDITIONAL_CHOICE_CATEGORY = ClickEvent(name = "ADDITIONAL_CHOICE_CATEGORY", type = ClickCategory.Interaction, view = TrackerView.additionalChoice())
        fun addPersonClick() = ClickEvent(name = "addPersonClick", type = ClickCategory.Navigation, view = TrackerView.trackerEvent())
        fun removePersonClick() = ClickEvent(name = "removePersonClick", type = ClickCategory.Navigation, view = TrackerView.trackerEvent())
        fun nextPageClick() = ClickEvent(name = "nextPageClick", type = ClickCategory.Navigation, view = TrackerView.trackerEvent())
        fun addPromoCodeClicked() = ClickEvent(name = "addPromoCodeClicked", type = ClickCategory.Navigation, view = TrackerView.promoCodeScreen())
        fun uploadDocumentsSubmit() = ClickEvent(name = "uploadDocumentsSubmit", type = ClickCategory.Navigation, view = TrackerView.uploadDocumentsScreen())
        fun uploadDocumentsNextStep() = ClickEvent(name = "uploadDocumentsNextStep", type = ClickCategory.Navigation, view = TrackerView.uploadDocumentsScreen())
        fun talbeVoContinue() = ClickEvent(name = "talbeVoContinue", type = ClickCategory.Navigation, view = TrackerView.talbeVoView())
        fun talbeVoSkip() = ClickEvent(name = "talbeVoSkip", type = ClickCategory.Action, view = TrackerView.talbeVoView())
        fun incompleteInfoDialogConfirm() = ClickEvent(name = "incompleteInfoDialogConfirm", type = ClickCategory.Popin, view = TrackerView.talbeVoView())
        fun incompleteInfoDialogCancel() = ClickEvent(name = "incompleteInfoDialogCancel", type = ClickCategory.Action, view = TrackerView.talbeVoView())
        fun appOutOfDate() = ClickEvent(name = "appOutOfDate", type = ClickCategory.Navigation, view = TrackerView.appOutOfDate())
        fun unsupportedAssistance() = ClickEvent(name = "unsupportedAssistance", type = ClickCategory.Navigation, view = TrackerView.appOutOfDate())
        fun claimDocumentsAddClick() = ClickEvent(name = "claimDocumentsAddClick", type = ClickCategory.Navigation, view = TrackerView.claimDocumentsDashboard())
        fun claimDocumentsSectionClick() = ClickEvent(name = "claimDocumentsSectionClick", type = ClickCategory.Navigation, view = TrackerView.claimDocumentsDashboard())
        fun claimDocumentsMissingItemClick() = ClickEvent(name = "claimDocumentsMissingItemClick", type = ClickCategory.Navigation, view = TrackerView.claimDocumentsDashboard())
        fun claimDocumentsItemClick() = ClickEvent(name = "claimDocumentsItemClick", type = ClickCategory.Navigation, view = TrackerView.claimDocumentsDashboard())
        fun claimDocumentsDeclarationItemClick() = ClickEvent(name = "claimDocumentsDeclarationItemClick", type = ClickCategory.Navigation, view = TrackerView.claimDocumentsDashboard())
        val NEXT = ClickEvent(name = "NEXT", type = ClickCategory.Navigation, view = TrackerView.garneMexDrivingLicenseDate())
        fun help(view: TrackerView) = ClickEvent(name = "help", type = ClickCategory.Help, view = view)
        val FOREIGN_HELP = ClickEvent(name = "FOREIGN_HELP", type = ClickCategory.Help, view = TrackerView.garneMexDrivingLicenseDate())
        fun claimClick() = ClickEvent(name = "claimClick", type = ClickCategory.Navigation, view = TrackerView.claimListScreen())
        fun accountClick() = ClickEvent(name = "accountClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val resendInvitation = ClickEvent(name = "resendInvitation", type = ClickCategory.Navigation, view = TrackerView.invitationHistory)
        val appointmentSelected = ClickEvent(name = "appointmentSelected", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        val primaryAction = ClickEvent(name = "primaryAction", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun primaryAction() = primaryAction
        val secondaryAction = ClickEvent(name = "secondaryAction", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val tertiaryAction = ClickEvent(name = "tertiaryAction", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val quaternaryAction = ClickEvent(name = "quaternaryAction", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val FormulaCardSwapOff = ClickEvent(name = "FormulaCardSwapOff", type = ClickCategory.Navigation, view = TrackerView.ReasonScreenView)
        val SuggestionSwapOff = ClickEvent(name = "SuggestionSwapOff", type = ClickCategory.Navigation, view = TrackerView.ReasonScreenView)
        val FormulaCardClose = ClickEvent(name = "FormulaCardClose", type = ClickCategory.Action, view = TrackerView.ReasonScreenView)
        val SuggestionPopupClose = ClickEvent(name = "SuggestionPopupClose", type = ClickCategory.Action, view = TrackerView.ReasonScreenView)
        val EligibilityErrorClose = ClickEvent(name = "EligibilityErrorClose", type = ClickCategory.Action, view = TrackerView.ReasonScreenView)
        val SolvencyErrorClose = ClickEvent(name = "SolvencyErrorClose", type = ClickCategory.Action, view = TrackerView.ReasonScreenView)
        val ExclusionPopupClose = ClickEvent(name = "ExclusionPopupClose", type = ClickCategory.Action, view = TrackerView.ReasonScreenView)
        fun regularizationSuccessContinue() = ClickEvent(name = "regularizationSuccessContinue", type = ClickCategory.Navigation, view = TrackerView.regularizationSuccessDisplayed())
        fun regularizationSuccessSecondary() = ClickEvent(name = "regularizationSuccessSecondary", type = ClickCategory.Navigation, view = TrackerView.regularizationSuccessDisplayed())
        fun leave(view: TrackerView) = ClickEvent(name = "leave", type = ClickCategory.Action, view = view)
        fun stay(view: TrackerView) = ClickEvent(name = "stay", type = ClickCategory.Popin, view = view)
        fun eldeTecEditClick() = ClickEvent(name = "eldeTecEditClick", type = ClickCategory.Navigation, view = TrackerView.typeLabelTracker())
        fun eldeTecCancelClick() = ClickEvent(name = "eldeTecCancelClick", type = ClickCategory.Action, view = TrackerView.typeLabelTracker())
        fun eldeTecChangeDriversSafeClick() = ClickEvent(name = "eldeTecChangeDriversSafeClick", type = ClickCategory.Navigation, view = TrackerView.typeLabelTracker())
        fun eldeTecChangeDriversUnsafeClick() = ClickEvent(name = "eldeTecChangeDriversUnsafeClick", type = ClickCategory.Navigation, view = TrackerView.typeLabelTracker())
        fun eldeTecConfirmClick() = ClickEvent(name = "eldeTecConfirmClick", type = ClickCategory.Popin, view = TrackerView.typeLabelTracker())
        fun eldeTecAcceptSafeClick() = ClickEvent(name = "eldeTecAcceptSafeClick", type = ClickCategory.Navigation, view = TrackerView.typeLabelTracker())
        fun galtaLiaAcceptClick() = ClickEvent(name = "galtaLiaAcceptClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun galtaLiaEditClick() = ClickEvent(name = "galtaLiaEditClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun galtaLiaCancelClick() = ClickEvent(name = "galtaLiaCancelClick", type = ClickCategory.Action, view = TrackerView.amendmentView())
        fun alveNexAcceptClick() = ClickEvent(name = "alveNexAcceptClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun alveNexEditClick() = ClickEvent(name = "alveNexEditClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun alveNexCancelClick() = ClickEvent(name = "alveNexCancelClick", type = ClickCategory.Action, view = TrackerView.amendmentView())
        fun alveNexConfirmClick() = ClickEvent(name = "alveNexConfirmClick", type = ClickCategory.Popin, view = TrackerView.amendmentView())
        fun alveNexChangeDriversSafeClick() = ClickEvent(name = "alveNexChangeDriversSafeClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun alveNexChangeDriversUnsafeClick() = ClickEvent(name = "alveNexChangeDriversUnsafeClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun alveNexAcceptSafeClick() = ClickEvent(name = "alveNexAcceptSafeClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun alveNexAcceptUnsafeClick() = ClickEvent(name = "alveNexAcceptUnsafeClick", type = ClickCategory.Navigation, view = TrackerView.amendmentView())
        fun talsaBexJalleZoShare() = ClickEvent(name = "talsaBexJalleZoShare", type = ClickCategory.Navigation, view = TrackerView.talsaBexJalleZoView())
        fun talsaBexJalleZoClose() = ClickEvent(name = "talsaBexJalleZoClose", type = ClickCategory.Action, view = TrackerView.talsaBexJalleZoView())
        val AM_OFFER_CHANGE_DATE = ClickEvent(name = "AM_OFFER_CHANGE_DATE", type = ClickCategory.Navigation, view = TrackerView.AMENDMENT_OFFER)
        val AM_OFFER_GUARANTEES = ClickEvent(name = "AM_OFFER_GUARANTEES", type = ClickCategory.Navigation, view = TrackerView.AMENDMENT_OFFER)
        val AM_OFFER_VALIDATE = ClickEvent(name = "AM_OFFER_VALIDATE", type = ClickCategory.Navigation, view = TrackerView.AMENDMENT_OFFER)
        val AM_OFFER_CONFIRMATION_VALIDATE = ClickEvent(name = "AM_OFFER_CONFIRMATION_VALIDATE", type = ClickCategory.Popin, view = TrackerView.AMENDMENT_OFFER)
        val AM_OFFER_CONFIRMATION_CANCEL = ClickEvent(name = "AM_OFFER_CONFIRMATION_CANCEL", type = ClickCategory.Action, view = TrackerView.AMENDMENT_OFFER)
        fun telbeVikEvent() = ClickEvent(name = "telbeVikEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun benefitEvent() = ClickEvent(name = "benefitEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun helpClosedEvent() = ClickEvent(name = "helpClosedEvent", type = ClickCategory.Help, view = TrackerView.homeEvent())
        fun actionsEvent() = ClickEvent(name = "actionsEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun contractEvent() = ClickEvent(name = "contractEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun articleEvent() = ClickEvent(name = "articleEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun weatherAlertEvent() = ClickEvent(name = "weatherAlertEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun quoteOrNewEvent() = ClickEvent(name = "quoteOrNewEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun waitingDocumentEvent() = ClickEvent(name = "waitingDocumentEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun notificationsEvent() = ClickEvent(name = "notificationsEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun memoEvent() = ClickEvent(name = "memoEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun searchEvent() = ClickEvent(name = "searchEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun claimEvent() = ClickEvent(name = "claimEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun simulationOrQuoteEvent() = ClickEvent(name = "simulationOrQuoteEvent", type = ClickCategory.Navigation, view = TrackerView.homeEvent())
        fun helpEvent() = ClickEvent(name = "helpEvent", type = ClickCategory.Help, view = TrackerView.homeEvent())
        fun tabClicked(view: TrackerView, value: String?) = ClickEvent(name = "tabClicked", type = ClickCategory.Interaction, view = view, value = value)
        fun assistanceCardClicked() = ClickEvent(name = "assistanceCardClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun memoClickEvent() = ClickEvent(name = "memoClickEvent", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun addClaimClicked() = ClickEvent(name = "addClaimClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun claimCardClicked() = ClickEvent(name = "claimCardClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun claimDisclaimerClicked(clickType: ClickType) = ClickEvent(name = "claimDisclaimerClicked", type = ClickCategory.Navigation, clickType = clickType, view = TrackerView.claimsTab())
        fun claimsHistoryClicked() = ClickEvent(name = "claimsHistoryClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun claimTitleClicked(clickType: ClickType) = ClickEvent(name = "claimTitleClicked", type = ClickCategory.Navigation, clickType = clickType, view = TrackerView.claimsTab())
        fun contractsClicked() = ClickEvent(name = "contractsClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun garageActorClicked() = ClickEvent(name = "garageActorClicked", type = ClickCategory.Navigation, view = TrackerView.claimsTab())
        fun garageApprovalDisclaimerClicked(clickType: ClickType) = ClickEvent(name = "garageApprovalDisclaimerClicked", type = ClickCategory.Navigation, clickType = clickType, view = TrackerView.claimsTab())
        val VEHICLE_TRAVEL_ABILITY = ClickEvent(name = "VEHICLE_TRAVEL_ABILITY", type = ClickCategory.Navigation, view = TrackerView.vehicleTravelAbility())
        fun hasDamagesAnswered() = ClickEvent(name = "hasDamagesAnswered", type = ClickCategory.Interaction, view = TrackerView.hasDamagesView())
        fun damagesSkipped() = ClickEvent(name = "damagesSkipped", type = ClickCategory.Action, view = TrackerView.hasDamagesView())
        fun summaryDialogConfirm() = ClickEvent(name = "summaryDialogConfirm", type = ClickCategory.Popin, view = TrackerView.summaryScreen())
        fun summaryDialogCancel() = ClickEvent(name = "summaryDialogCancel", type = ClickCategory.Action, view = TrackerView.summaryScreen())
        fun summaryEdit() = ClickEvent(name = "summaryEdit", type = ClickCategory.Navigation, view = TrackerView.summaryScreen())
        fun hasThirdParty() = ClickEvent(name = "hasThirdParty", type = ClickCategory.Navigation, view = TrackerView.hasThirdParty())
        fun DECLARATION_THEFT_SELECT_TYPE() = ClickEvent(name = "DECLARATION_THEFT_SELECT_TYPE", type = ClickCategory.Interaction, view = TrackerView.DECLARATION_THEFT_TYPE())
        fun damagesGlassOnlyAnswer() = ClickEvent(name = "damagesGlassOnlyAnswer", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun damageDescription() = ClickEvent(name = "damageDescription", type = ClickCategory.Navigation, view = TrackerView.damageDescription())
        fun damageNature() = ClickEvent(name = "damageNature", type = ClickCategory.Navigation, view = TrackerView.damageNature())
        fun documentUploadChoiceClick() = ClickEvent(name = "documentUploadChoiceClick", type = ClickCategory.Interaction, view = TrackerView.documentUploadObneLorView())
        fun parkingTypeClick() = ClickEvent(name = "parkingTypeClick", type = ClickCategory.Navigation, view = TrackerView.parkingTypeScreen())
        fun tordaTraClicked() = ClickEvent(name = "tordaTraClicked", type = ClickCategory.Navigation, view = TrackerView.lordeVanScreenViewed())
        fun lordeVanNextClicked() = ClickEvent(name = "lordeVanNextClicked", type = ClickCategory.Navigation, view = TrackerView.lordeVanScreenViewed())
        fun policeStatusEvent() = ClickEvent(name = "policeStatusEvent", type = ClickCategory.Navigation, view = TrackerView.create())
        fun validation() = ClickEvent(name = "validation", type = ClickCategory.Navigation, view = TrackerView.driverPage)
        fun prehomologatedAssistance() = ClickEvent(name = "prehomologatedAssistance", type = ClickCategory.Navigation, view = TrackerView.driverPage)
        fun callTchat() = ClickEvent(name = "callTchat", type = ClickCategory.Action, view = TrackerView.driverPage)
        fun agreement() = ClickEvent(name = "agreement", type = ClickCategory.Navigation, view = TrackerView.driverPage)
        fun close(screen: TrackerView = TrackerView.driverPage) = ClickEvent(name = "close", type = ClickCategory.Action, view = screen)
        fun dismiss(fromView: TrackerView) = ClickEvent(name = "dismiss", type = ClickCategory.Action, view = fromView)
        fun onBoardingNextClicked() = ClickEvent(name = "onBoardingNextClicked", type = ClickCategory.Navigation, view = TrackerView.onBoardingViewed())
        fun onBoardingAssistanceClicked() = ClickEvent(name = "onBoardingAssistanceClicked", type = ClickCategory.Navigation, view = TrackerView.onBoardingViewed())
        fun onBoardingDialogConfirmClicked() = ClickEvent(name = "onBoardingDialogConfirmClicked", type = ClickCategory.Popin, view = TrackerView.onBoardingViewed())
        fun secondaryActionClicked() = ClickEvent(name = "secondaryActionClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun signupExplanationClick() = ClickEvent(name = "signupExplanationClick", type = ClickCategory.Navigation, view = TrackerView.signupExplanation())
        fun fromView(view: TrackerView) = ClickEvent(name = "fromView", type = ClickCategory.Navigation, view = view)
        fun continueEvent() = ClickEvent(name = "continueEvent", type = ClickCategory.Navigation, view = TrackerView.landingEvent())
        val bankDetailsPrimaryAction = ClickEvent(name = "bankDetailsPrimaryAction", type = ClickCategory.Navigation, view = TrackerView.bankDetails)
        val bankDetailsSecondaryAction = ClickEvent(name = "bankDetailsSecondaryAction", type = ClickCategory.Navigation, view = TrackerView.bankDetails)
        fun accidentTypeSelected() = ClickEvent(name = "accidentTypeSelected", type = ClickCategory.Interaction, view = TrackerView.accidentScreen())
        fun searchClicked() = ClickEvent(name = "searchClicked", type = ClickCategory.Navigation, view = TrackerView.screenView())
        fun warrantyToggled() = ClickEvent(name = "warrantyToggled", type = ClickCategory.Interaction, view = TrackerView.screenView())
        fun redirectionChoice() = ClickEvent(name = "redirectionChoice", type = ClickCategory.Interaction, view = TrackerView.redirectionChoices())
        fun inconsistentDialogConfirmClick() = ClickEvent(name = "inconsistentDialogConfirmClick", type = ClickCategory.Popin, view = TrackerView.ralviZoView())
        fun firstOptionClick() = ClickEvent(name = "firstOptionClick", type = ClickCategory.Navigation, view = TrackerView.ralviZoView())
        fun secondOptionClick() = ClickEvent(name = "secondOptionClick", type = ClickCategory.Navigation, view = TrackerView.ralviZoView())
        fun continueClick(view: TrackerView = TrackerView.ralviZoView()) = ClickEvent(name = "continueClick", type = ClickCategory.Navigation, view = view)
        fun skipClick(view: TrackerView) = ClickEvent(name = "skipClick", type = ClickCategory.Action, view = view)
        fun toEvent() = ClickEvent(name = "toEvent", type = ClickCategory.Navigation, view = TrackerView.toEvent())
        fun effectDateContinueClick() = ClickEvent(name = "effectDateContinueClick", type = ClickCategory.Navigation, view = TrackerView.effectDateScreen())
        fun galtaLiaEffectDateContinueClick() = ClickEvent(name = "galtaLiaEffectDateContinueClick", type = ClickCategory.Navigation, view = TrackerView.effectDateScreen())
        fun galtaLiaAddressClick() = ClickEvent(name = "galtaLiaAddressClick", type = ClickCategory.Navigation, view = TrackerView.effectDateScreen())
        fun certifiedWoodHeatingAnswer() = ClickEvent(name = "certifiedWoodHeatingAnswer", type = ClickCategory.Interaction, view = TrackerView.certifiedWoodHeatingScreen())
        fun helpCloseClicked(trackerView: TrackerView) = ClickEvent(name = "helpCloseClicked", type = ClickCategory.Help, view = trackerView)
        fun ctaClicked() = ClickEvent(name = "ctaClicked", type = ClickCategory.Navigation, view = TrackerView.mileageScreen())
        fun create() = ClickEvent(name = "create", type = ClickCategory.Navigation, view = TrackerView.pageViewEvent())
        fun melvaVelNoAmendment() = ClickEvent(name = "melvaVelNoAmendment", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun acquisitionTypeClick() = ClickEvent(name = "acquisitionTypeClick", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        val renriLixParkingChoice = ClickEvent(name = "renriLixParkingChoice", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun quoteExclusionPrimaryClick() = ClickEvent(name = "quoteExclusionPrimaryClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun chatClick(view: TrackerView) = ClickEvent(name = "chatClick", type = ClickCategory.Action, view = view)
        fun primaryClick(view: TrackerView) = ClickEvent(name = "primaryClick", type = ClickCategory.Navigation, view = view)
        fun constructionDate() = ClickEvent(name = "constructionDate", type = ClickCategory.Navigation, view = TrackerView.createEventSink())
        fun usageClick() = ClickEvent(name = "usageClick", type = ClickCategory.Navigation, view = TrackerView.usageView())
        fun typeSelected() = ClickEvent(name = "typeSelected", type = ClickCategory.Interaction, view = TrackerView.typeScreenViewed())
        val CQ_RAG_04 = ClickEvent(name = "CQ_RAG_04", type = ClickCategory.Navigation, view = TrackerView.CQ_RAG_04())
        fun chooseClick() = ClickEvent(name = "chooseClick", type = ClickCategory.Navigation, view = TrackerView.screenView())
        val variabilityLevelClick = ClickEvent(name = "variabilityLevelClick", type = ClickCategory.Navigation, view = TrackerView.variabilitiesScreen)
        val variabilityClick = ClickEvent(name = "variabilityClick", type = ClickCategory.Navigation, view = TrackerView.variabilitiesScreen)
        val variabilitiesNextClick = ClickEvent(name = "variabilitiesNextClick", type = ClickCategory.Navigation, view = TrackerView.variabilitiesScreen)
        fun nonPartnerConsequencesConfirmed(view: TrackerView) = ClickEvent(name = "nonPartnerConsequencesConfirmed", type = ClickCategory.Popin, view = view)
        fun nonPartnerConsequencesCancelled(view: TrackerView) = ClickEvent(name = "nonPartnerConsequencesCancelled", type = ClickCategory.Action, view = view)
        fun removePersonClicked() = ClickEvent(name = "removePersonClicked", type = ClickCategory.Navigation, view = TrackerView.injuredListScreen())
        fun addPersonClicked() = ClickEvent(name = "addPersonClicked", type = ClickCategory.Navigation, view = TrackerView.injuredListScreen())
        fun zalneFenValidated() = ClickEvent(name = "zalneFenValidated", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun edit() = ClickEvent(name = "edit", type = ClickCategory.Navigation, view = TrackerView.documentUploadTemplate())
        fun openDocument() = ClickEvent(name = "openDocument", type = ClickCategory.Navigation, view = TrackerView.documentUploadTemplate())
        fun selectItem() = ClickEvent(name = "selectItem", type = ClickCategory.Interaction, view = TrackerView.documentUploadTemplate())
        fun eventI3() = ClickEvent(name = "eventI3", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        val parkingAddressNext = ClickEvent(name = "parkingAddressNext", type = ClickCategory.Navigation, view = TrackerView.parkingAddressView)
        fun offerQuoteClose() = ClickEvent(name = "offerQuoteClose", type = ClickCategory.Action, view = TrackerView.offerPage())
        fun offerQuoteSubscribe() = ClickEvent(name = "offerQuoteSubscribe", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteShowDetails() = ClickEvent(name = "offerQuoteShowDetails", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteHideDetails() = ClickEvent(name = "offerQuoteHideDetails", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteChat() = ClickEvent(name = "offerQuoteChat", type = ClickCategory.Action, view = TrackerView.offerPage())
        fun offerQuoteQuit() = ClickEvent(name = "offerQuoteQuit", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteNext() = ClickEvent(name = "offerQuoteNext", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerTelbeVik() = ClickEvent(name = "offerTelbeVik", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteShowError() = ClickEvent(name = "offerQuoteShowError", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun offerQuoteCancel() = ClickEvent(name = "offerQuoteCancel", type = ClickCategory.Action, view = TrackerView.offerPage())
        fun withView(view: TrackerView) = ClickEvent(name = "withView", type = ClickCategory.Navigation, view = view)
        fun offerQuoteConfirm() = ClickEvent(name = "offerQuoteConfirm", type = ClickCategory.Popin, view = TrackerView.offerPage())
        fun offerQuoteSave() = ClickEvent(name = "offerQuoteSave", type = ClickCategory.Navigation, view = TrackerView.offerPage())
        fun leaveClicked(view: TrackerView) = ClickEvent(name = "leaveClicked", type = ClickCategory.Action, view = view)
        fun stayClicked(view: TrackerView) = ClickEvent(name = "stayClicked", type = ClickCategory.Popin, view = view)
        val CODE_M1_CONFIRM_PAYMENT_SCHEDULE_ON_FIRST_TYPE = ClickEvent(name = "CODE_M1_CONFIRM_PAYMENT_SCHEDULE_ON_FIRST_TYPE", type = ClickCategory.Popin, view = TrackerView.WAITING_PERIOD_DATE_DIALOG)
        val CODE_L1_CHANGE_DATE = ClickEvent(name = "CODE_L1_CHANGE_DATE", type = ClickCategory.Navigation, view = TrackerView.WAITING_PERIOD_DATE_DIALOG)
        fun consentAccept() = ClickEvent(name = "consentAccept", type = ClickCategory.Navigation, view = TrackerView.consentDialog())
        fun consentRefuse() = ClickEvent(name = "consentRefuse", type = ClickCategory.Navigation, view = TrackerView.consentDialog())
        fun consentPrivacyPolicy() = ClickEvent(name = "consentPrivacyPolicy", type = ClickCategory.Navigation, view = TrackerView.consentDialog())
        fun acceptContractConsentClick() = ClickEvent(name = "acceptContractConsentClick", type = ClickCategory.Navigation, view = TrackerView.contractConsentView())
        fun refuseContractConsentClick() = ClickEvent(name = "refuseContractConsentClick", type = ClickCategory.Navigation, view = TrackerView.contractConsentView())
        fun caRoolPresentationClick() = ClickEvent(name = "caRoolPresentationClick", type = ClickCategory.Navigation, view = TrackerView.landing())
        fun certimatPresentationClick() = ClickEvent(name = "certimatPresentationClick", type = ClickCategory.Navigation, view = TrackerView.landing())
        fun libertyRiderPresentationClick() = ClickEvent(name = "libertyRiderPresentationClick", type = ClickCategory.Navigation, view = TrackerView.landing())
        val INSURANCE_BREAK_DURATION = ClickEvent(name = "INSURANCE_BREAK_DURATION", type = ClickCategory.Navigation, view = TrackerView.INSURANCE_BREAK_HISTORY)
        val HAD_INSURANCE_BREAK = ClickEvent(name = "HAD_INSURANCE_BREAK", type = ClickCategory.Navigation, view = TrackerView.INSURANCE_BREAK_HISTORY)
        val INSURANCE_BREAK_NEXT = ClickEvent(name = "INSURANCE_BREAK_NEXT", type = ClickCategory.Navigation, view = TrackerView.INSURANCE_BREAK_HISTORY)
        fun addDriverClick() = ClickEvent(name = "addDriverClick", type = ClickCategory.Navigation, view = TrackerView.driversListView())
        fun driverClick() = ClickEvent(name = "driverClick", type = ClickCategory.Navigation, view = TrackerView.driversListView())
        fun lanreRaValidateClick() = ClickEvent(name = "lanreRaValidateClick", type = ClickCategory.Navigation, view = TrackerView.defaultTrackerView())
        fun lanreRaFormulaClick() = ClickEvent(name = "lanreRaFormulaClick", type = ClickCategory.Navigation, view = TrackerView.defaultTrackerView())
        fun fromFlag(selected: Boolean) = ClickEvent(name = "fromFlag", type = ClickCategory.Navigation, clickType = if (selected) ClickType.Select else ClickType.Unselect, view = TrackerView.defaultTrackerView())
        fun lanreRaDocumentClick() = ClickEvent(name = "lanreRaDocumentClick", type = ClickCategory.Navigation, view = TrackerView.defaultTrackerView())
        fun backClickEvent(view: TrackerView) = ClickEvent(name = "backClickEvent", type = ClickCategory.Action, view = view)
        fun closeClickEvent() = ClickEvent(name = "closeClickEvent", type = ClickCategory.Action, view = TrackerView.create())
        fun backNavigationEvent(view: TrackerView) = ClickEvent(name = "backNavigationEvent", type = ClickCategory.Action, view = view)
        fun closeNavigationEvent(view: TrackerView) = ClickEvent(name = "closeNavigationEvent", type = ClickCategory.Action, view = view)
        val vehicleSearchMethod = ClickEvent(name = "vehicleSearchMethod", type = ClickCategory.Navigation, view = TrackerView.vehicleSearchingMethod)
        fun retryNoGarageClick() = ClickEvent(name = "retryNoGarageClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun garageSelectedClick() = ClickEvent(name = "garageSelectedClick", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun closeNoGarageClick() = ClickEvent(name = "closeNoGarageClick", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun confirmNoGarageClick() = ClickEvent(name = "confirmNoGarageClick", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
        fun cancelDialogClick(view: TrackerView) = ClickEvent(name = "cancelDialogClick", type = ClickCategory.Action, view = view)
        fun confirmDialogClick(view: TrackerView) = ClickEvent(name = "confirmDialogClick", type = ClickCategory.Popin, view = view)
        fun floorSelected() = ClickEvent(name = "floorSelected", type = ClickCategory.Interaction, view = TrackerView.floorScreen())
        fun witnessListAddPerson() = ClickEvent(name = "witnessListAddPerson", type = ClickCategory.Navigation, view = TrackerView.witnessListScreen())
        fun witnessListRemovePerson() = ClickEvent(name = "witnessListRemovePerson", type = ClickCategory.Navigation, view = TrackerView.witnessListScreen())
        fun witnessListContinue() = ClickEvent(name = "witnessListContinue", type = ClickCategory.Navigation, view = TrackerView.witnessListScreen())
        fun CLOSE_FAQ_PRESS() = ClickEvent(name = "CLOSE_FAQ_PRESS", type = ClickCategory.Action, view = TrackerView.FAQ_SCREEN())
        fun deletionConfirmationOk() = ClickEvent(name = "deletionConfirmationOk", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
        fun retentionNext() = ClickEvent(name = "retentionNext", type = ClickCategory.Navigation, view = TrackerView.retentionScreen())
        fun retentionClose() = ClickEvent(name = "retentionClose", type = ClickCategory.Action, view = TrackerView.retentionScreen())
        fun backEvent(view: TrackerView) = ClickEvent(name = "backEvent", type = ClickCategory.Action, view = view)
        fun navigateUpEvent(view: TrackerView) = ClickEvent(name = "navigateUpEvent", type = ClickCategory.Action, view = view)
        fun declaration(view: TrackerView) = ClickEvent(name = "declaration", type = ClickCategory.Navigation, view = view)
        fun followUp() = ClickEvent(name = "followUp", type = ClickCategory.Navigation, view = TrackerView.mitaTraError())
        fun faq() = ClickEvent(name = "faq", type = ClickCategory.Navigation, view = TrackerView.mitaTraError())
        val seniorityAnswer = ClickEvent(name = "seniorityAnswer", type = ClickCategory.Interaction, view = TrackerView.renvoNix())
        fun areaSelection() = ClickEvent(name = "areaSelection", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun topBar(fromView: TrackerView) = ClickEvent(name = "topBar", type = ClickCategory.Navigation, view = fromView)
        fun cancel(fromView: TrackerView) = ClickEvent(name = "cancel", type = ClickCategory.Action, view = fromView)
        fun understood() = ClickEvent(name = "understood", type = ClickCategory.Navigation, view = TrackerView.sdqRelationshipIxneLin())
        fun insuranceStatusChoice() = ClickEvent(name = "insuranceStatusChoice", type = ClickCategory.Interaction, view = TrackerView.insuranceStatusView())
        fun pickerSelected() = ClickEvent(name = "pickerSelected", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun forwardClick() = ClickEvent(name = "forwardClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun confirmAcquisitionDate() = ClickEvent(name = "confirmAcquisitionDate", type = ClickCategory.Popin, view = TrackerView.acquisitionDateView())
        fun skip(view: TrackerView) = ClickEvent(name = "skip", type = ClickCategory.Action, view = view)
        fun signatureCodeEntered() = ClickEvent(name = "signatureCodeEntered", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val ReturnLicensePlateEmailInfo = ClickEvent(name = "ReturnLicensePlateEmailInfo", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val ReturnHomeStartingDateInfo = ClickEvent(name = "ReturnHomeStartingDateInfo", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun melvaVelConfirmationPrimaryClick() = ClickEvent(name = "melvaVelConfirmationPrimaryClick", type = ClickCategory.Popin, view = TrackerView.melvaVelConfirmationView())
        fun melvaVelConfirmationSecondaryClick() = ClickEvent(name = "melvaVelConfirmationSecondaryClick", type = ClickCategory.Popin, view = TrackerView.melvaVelConfirmationView())
        fun goBackClick(view: TrackerView) = ClickEvent(name = "goBackClick", type = ClickCategory.Action, view = view)
        fun exitClick(view: TrackerView) = ClickEvent(name = "exitClick", type = ClickCategory.Action, view = view)
        fun ownershipStatusExclusionConfirmClick() = ClickEvent(name = "ownershipStatusExclusionConfirmClick", type = ClickCategory.Popin, view = TrackerView.OWNERSHIP_STATUS_EXCLUSION_SCREEN)
        fun transferIntervalExclusionConfirmClick() = ClickEvent(name = "transferIntervalExclusionConfirmClick", type = ClickCategory.Popin, view = TrackerView.AM_TRANSFER_INTERVAL_EXCLUSION_SCREEN)
        fun bankDetailsSummaryConfirmClick() = ClickEvent(name = "bankDetailsSummaryConfirmClick", type = ClickCategory.Popin, view = TrackerView.bankDetailsSummaryView())
        fun bankDetailsSummaryBackClick() = ClickEvent(name = "bankDetailsSummaryBackClick", type = ClickCategory.Action, view = TrackerView.bankDetailsSummaryView())
        fun primaryClickType(view: TrackerView) = ClickEvent(name = "primaryClickType", type = ClickCategory.Navigation, view = view)
        fun secondaryClickType(view: TrackerView) = ClickEvent(name = "secondaryClickType", type = ClickCategory.Navigation, view = view)
        fun briroNoEditClicked() = ClickEvent(name = "briroNoEditClicked", type = ClickCategory.Navigation, view = TrackerView.briroNoOfferViewed())
        fun briroNoValidateClicked() = ClickEvent(name = "briroNoValidateClicked", type = ClickCategory.Navigation, view = TrackerView.briroNoOfferViewed())
        fun briroNoModalCancelled() = ClickEvent(name = "briroNoModalCancelled", type = ClickCategory.Action, view = TrackerView.briroNoOfferViewed())
        fun briroNoModalValidated() = ClickEvent(name = "briroNoModalValidated", type = ClickCategory.Navigation, view = TrackerView.briroNoOfferViewed())
        fun formulaMemberRemovedModalValidateClicked() = ClickEvent(name = "formulaMemberRemovedModalValidateClicked", type = ClickCategory.Navigation, view = TrackerView.briroNoOfferViewed())
        fun onboardingContinueClick() = ClickEvent(name = "onboardingContinueClick", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        fun onboardingQuitClick() = ClickEvent(name = "onboardingQuitClick", type = ClickCategory.Navigation, view = TrackerView.createDefault())
        fun garageAppointmentBookedBySomeoneElseUnderstood() = ClickEvent(name = "garageAppointmentBookedBySomeoneElseUnderstood", type = ClickCategory.Navigation, view = TrackerView.garageAppointmentBookedBySomeoneElse())
        fun garageAppointmentBookedBySomeoneElseCallGarage() = ClickEvent(name = "garageAppointmentBookedBySomeoneElseCallGarage", type = ClickCategory.Navigation, view = TrackerView.garageAppointmentBookedBySomeoneElse())
        fun garageAppointmentBookedBySomeoneElseGarageDetails() = ClickEvent(name = "garageAppointmentBookedBySomeoneElseGarageDetails", type = ClickCategory.Navigation, view = TrackerView.garageAppointmentBookedBySomeoneElse())
        fun garageServiceSelected() = ClickEvent(name = "garageServiceSelected", type = ClickCategory.Interaction, view = TrackerView.garageServiceScreen())
        fun centerButtonClicked(view: TrackerView) = ClickEvent(name = "centerButtonClicked", type = ClickCategory.Navigation, view = view)
        fun leftButtonClicked(view: TrackerView) = ClickEvent(name = "leftButtonClicked", type = ClickCategory.Navigation, view = view)
        val servicePlaceSheetBack = ClickEvent(name = "servicePlaceSheetBack", type = ClickCategory.Action, view = TrackerView.claimGarageServicePlace)
        val servicePlaceClose = ClickEvent(name = "servicePlaceClose", type = ClickCategory.Action, view = TrackerView.claimGarageServicePlace)
        val servicePlaceSelect = ClickEvent(name = "servicePlaceSelect", type = ClickCategory.Interaction, view = TrackerView.claimGarageServicePlace)
        fun syveFenConfirmationClick() = ClickEvent(name = "syveFenConfirmationClick", type = ClickCategory.Popin, view = TrackerView.syveFenConfirmationView())
        fun licensePlateValidated() = ClickEvent(name = "licensePlateValidated", type = ClickCategory.Navigation, view = TrackerView.licensePlateScreen())
        fun licensePlateDialogDismissed() = ClickEvent(name = "licensePlateDialogDismissed", type = ClickCategory.Action, view = TrackerView.licensePlateScreen())
        val rejectedFullscreenClick = ClickEvent(name = "rejectedFullscreenClick", type = ClickCategory.Navigation, view = TrackerView.rejectedDocument())
        val rejectedUploadClick = ClickEvent(name = "rejectedUploadClick", type = ClickCategory.Navigation, view = TrackerView.rejectedDocument())
        val temporaryValidatedFullscreenClick = ClickEvent(name = "temporaryValidatedFullscreenClick", type = ClickCategory.Navigation, view = TrackerView.rejectedDocument())
        val temporaryValidatedUploadClick = ClickEvent(name = "temporaryValidatedUploadClick", type = ClickCategory.Navigation, view = TrackerView.rejectedDocument())
        fun quavelixLawSeeYouSoonClick() = ClickEvent(name = "quavelixLawSeeYouSoonClick", type = ClickCategory.Navigation, view = TrackerView.mideVoScreen())
        fun quavelixLawSaveInCalendarClick() = ClickEvent(name = "quavelixLawSaveInCalendarClick", type = ClickCategory.Navigation, view = TrackerView.mideVoScreen())
        val walletSignInClick = ClickEvent(name = "walletSignInClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun confirm(view: TrackerView) = ClickEvent(name = "confirm", type = ClickCategory.Popin, view = view)
        fun ralviZoValue() = ClickEvent(name = "ralviZoValue", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun ralviZoYears() = ClickEvent(name = "ralviZoYears", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun payIxtaDor() = ClickEvent(name = "payIxtaDor", type = ClickCategory.Navigation, view = TrackerView.jalreRiaScreen())
        fun personChoice() = ClickEvent(name = "personChoice", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun briroNoConfirmClick() = ClickEvent(name = "briroNoConfirmClick", type = ClickCategory.Popin, view = TrackerView.briroNoTracker())
        fun galtaLiaConfirmClick() = ClickEvent(name = "galtaLiaConfirmClick", type = ClickCategory.Popin, view = TrackerView.briroNoTracker())
        fun galtaLiaEditContactClick() = ClickEvent(name = "galtaLiaEditContactClick", type = ClickCategory.Navigation, view = TrackerView.briroNoTracker())
        fun viewClickedAction() = ClickEvent(name = "viewClickedAction", type = ClickCategory.Navigation, view = TrackerView.create())
        fun phoneSheetValidateClick() = ClickEvent(name = "phoneSheetValidateClick", type = ClickCategory.Popin, view = TrackerView.confirmationDisplay())
        fun phoneSheetCancelClick() = ClickEvent(name = "phoneSheetCancelClick", type = ClickCategory.Action, view = TrackerView.confirmationDisplay())
        fun updatePhoneClick() = ClickEvent(name = "updatePhoneClick", type = ClickCategory.Navigation, view = TrackerView.confirmationDisplay())
        fun confirmationClick() = ClickEvent(name = "confirmationClick", type = ClickCategory.Popin, view = TrackerView.confirmationDisplay())
        val otherDamagesDateAnswer = ClickEvent(name = "otherDamagesDateAnswer", type = ClickCategory.Interaction, view = TrackerView.otherDamagesScreen)
        val otherDamagesTimeAnswer = ClickEvent(name = "otherDamagesTimeAnswer", type = ClickCategory.Interaction, view = TrackerView.otherDamagesScreen)
        val otherDamagesNext = ClickEvent(name = "otherDamagesNext", type = ClickCategory.Navigation, view = TrackerView.otherDamagesScreen)
        fun driverInfoContinueClicked() = ClickEvent(name = "driverInfoContinueClicked", type = ClickCategory.Navigation, view = TrackerView.driverInfoScreenViewed())
        fun saveInCalendar() = ClickEvent(name = "saveInCalendar", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun advisorAppointment() = ClickEvent(name = "advisorAppointment", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun DocLannoRenLearnMore() = ClickEvent(name = "DocLannoRenLearnMore", type = ClickCategory.Navigation, view = TrackerView.DocUpLoadInstruction())
        fun terminationSummaryConfirm() = ClickEvent(name = "terminationSummaryConfirm", type = ClickCategory.Popin, view = TrackerView.terminationSummary())
        fun Close(view: TrackerView) = ClickEvent(name = "Close", type = ClickCategory.Action, view = view)
        fun Back(view: TrackerView) = ClickEvent(name = "Back", type = ClickCategory.Action, view = view)
        fun InformationIcon() = ClickEvent(name = "InformationIcon", type = ClickCategory.Navigation, view = TrackerView.ConsentsView())
        fun ThumbSelection() = ClickEvent(name = "ThumbSelection", type = ClickCategory.Interaction, view = TrackerView.ConsentsView())
        fun residenceAddressClick() = ClickEvent(name = "residenceAddressClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun productListItem() = ClickEvent(name = "productListItem", type = ClickCategory.Navigation, view = TrackerView.productListDisplayed())
        fun furnitureChoice() = ClickEvent(name = "furnitureChoice", type = ClickCategory.Interaction, view = TrackerView.furnitureView())
        fun buildEvent() = ClickEvent(name = "buildEvent", type = ClickCategory.Navigation, view = TrackerView.defaultView())
        fun leaveEvent(view: TrackerView) = ClickEvent(name = "leaveEvent", type = ClickCategory.Action, view = view)
        val notEligibleDialogValidated = ClickEvent(name = "notEligibleDialogValidated", type = ClickCategory.Popin, view = TrackerView.telreRixResultScreen())
        val testMobileClicked = ClickEvent(name = "testMobileClicked", type = ClickCategory.Navigation, view = TrackerView.telreRixResultScreen())
        val interestedClicked = ClickEvent(name = "interestedClicked", type = ClickCategory.Navigation, view = TrackerView.telreRixResultScreen())
        fun jalleZoShareClicked() = ClickEvent(name = "jalleZoShareClicked", type = ClickCategory.Navigation, view = TrackerView.jalleZoScreen())
        fun jalleZoBackClicked() = ClickEvent(name = "jalleZoBackClicked", type = ClickCategory.Action, view = TrackerView.jalleZoScreen())
        fun createClick() = ClickEvent(name = "createClick", type = ClickCategory.Navigation, view = TrackerView.createView())
        val CART_UPDATE_PARTNER_GARAGE = ClickEvent(name = "CART_UPDATE_PARTNER_GARAGE", type = ClickCategory.Navigation, view = TrackerView.PROPOSALS)
        val ADDRESS_MANUALLY = ClickEvent(name = "ADDRESS_MANUALLY", type = ClickCategory.Navigation, view = TrackerView.PROPOSALS)
        val CHOOSE_ADDRESS_LATER = ClickEvent(name = "CHOOSE_ADDRESS_LATER", type = ClickCategory.Navigation, view = TrackerView.PROPOSALS)
        fun confirmation1(view: TrackerView) = ClickEvent(name = "confirmation1", type = ClickCategory.Popin, view = view)
        fun confirmation2(view: TrackerView) = ClickEvent(name = "confirmation2", type = ClickCategory.Popin, view = view)
        val REUSE_DOCUMENT = ClickEvent(name = "REUSE_DOCUMENT", type = ClickCategory.Navigation, view = TrackerView.lanriFenChoice())
        val CLOSE_DOCUMENT_REUSE = ClickEvent(name = "CLOSE_DOCUMENT_REUSE", type = ClickCategory.Action, view = TrackerView.lanriFenChoice())
        fun reasonSelected() = ClickEvent(name = "reasonSelected", type = ClickCategory.Interaction, view = TrackerView.reasonScreen())
        fun dateValidated() = ClickEvent(name = "dateValidated", type = ClickCategory.Navigation, view = TrackerView.dateStepDisplayed())
        val dralaBexChoice = ClickEvent(name = "dralaBexChoice", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun accompaniedLicenseAnswer() = ClickEvent(name = "accompaniedLicenseAnswer", type = ClickCategory.Interaction, view = TrackerView.renriLixZalraVia())
        fun terminationSubscribeClicked() = ClickEvent(name = "terminationSubscribeClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun emailSentSubscribeClicked() = ClickEvent(name = "emailSentSubscribeClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun emailSentChatClicked() = ClickEvent(name = "emailSentChatClicked", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun terminationSendEmailClicked() = ClickEvent(name = "terminationSendEmailClicked", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun onboardingClosed() = ClickEvent(name = "onboardingClosed", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        val GENERATE_CERTIFICATE = ClickEvent(name = "GENERATE_CERTIFICATE", type = ClickCategory.Navigation, view = TrackerView.CERTIFICATE_GENERATION)
        val PAYMENT_CHOICE_CLOSE = ClickEvent(name = "PAYMENT_CHOICE_CLOSE", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        val PAYMENT_CHOICE_BACK = ClickEvent(name = "PAYMENT_CHOICE_BACK", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        val PAYMENT_CHOICE_CONTINUE = ClickEvent(name = "PAYMENT_CHOICE_CONTINUE", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun primaryActionClick() = ClickEvent(name = "primaryActionClick", type = ClickCategory.Navigation, view = TrackerView.getSydeTecFormPage())
        fun secondaryActionClick() = ClickEvent(name = "secondaryActionClick", type = ClickCategory.Navigation, view = TrackerView.getSydeTecFormPage())
        val subscriptionStart = ClickEvent(name = "subscriptionStart", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        val ALREADY_CONNECTED = ClickEvent(name = "ALREADY_CONNECTED", type = ClickCategory.Navigation, view = TrackerView.DEFAULT)
        val SIGN_IN = ClickEvent(name = "SIGN_IN", type = ClickCategory.Navigation, view = TrackerView.DEFAULT)
        val CREATE_ACCOUNT = ClickEvent(name = "CREATE_ACCOUNT", type = ClickCategory.Navigation, view = TrackerView.DEFAULT)
        val CLOSE = ClickEvent(name = "CLOSE", type = ClickCategory.Action, view = TrackerView.DEFAULT)
        fun backNavigation(view: TrackerView) = ClickEvent(name = "backNavigation", type = ClickCategory.Action, view = view)
        fun leaveNavigation(view: TrackerView) = ClickEvent(name = "leaveNavigation", type = ClickCategory.Action, view = view)
        fun welveMexClick() = ClickEvent(name = "welveMexClick", type = ClickCategory.Navigation, view = TrackerView.driverStatusPage())
        fun renriLixMileage() = ClickEvent(name = "renriLixMileage", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
        fun newOfferExplanationPrimary() = ClickEvent(name = "newOfferExplanationPrimary", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferExplanationSecondary() = ClickEvent(name = "newOfferExplanationSecondary", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferGuarantyPrimary() = ClickEvent(name = "newOfferGuarantyPrimary", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferGuarantySecondary() = ClickEvent(name = "newOfferGuarantySecondary", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferPaymentFrequency() = ClickEvent(name = "newOfferPaymentFrequency", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferLink() = ClickEvent(name = "newOfferLink", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferDetailsOpen() = ClickEvent(name = "newOfferDetailsOpen", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferDetailsClose() = ClickEvent(name = "newOfferDetailsClose", type = ClickCategory.Action, view = TrackerView.newOffer())
        fun newOfferAnnualMileage() = ClickEvent(name = "newOfferAnnualMileage", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferMileageInfo() = ClickEvent(name = "newOfferMileageInfo", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferVariability() = ClickEvent(name = "newOfferVariability", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferOption() = ClickEvent(name = "newOfferOption", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferDrabeBex() = ClickEvent(name = "newOfferDrabeBex", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferAddDriver() = ClickEvent(name = "newOfferAddDriver", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferRemoveDriver() = ClickEvent(name = "newOfferRemoveDriver", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferBodyItem() = ClickEvent(name = "newOfferBodyItem", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferMoreInfo() = ClickEvent(name = "newOfferMoreInfo", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferSection() = ClickEvent(name = "newOfferSection", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferGuaranty() = ClickEvent(name = "newOfferGuaranty", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferSubscribe() = ClickEvent(name = "newOfferSubscribe", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferFirstConsent() = ClickEvent(name = "newOfferFirstConsent", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferSecondConsent() = ClickEvent(name = "newOfferSecondConsent", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferContact() = ClickEvent(name = "newOfferContact", type = ClickCategory.Navigation, view = TrackerView.newOffer())
        fun newOfferCallback() = ClickEvent(name = "newOfferCallback", type = ClickCategory.Action, view = TrackerView.newOffer())
        fun welroFenAnswer() = ClickEvent(name = "welroFenAnswer", type = ClickCategory.Interaction, view = TrackerView.welroFenChoice())
        fun offerDetailBackTapped() = ClickEvent(name = "offerDetailBackTapped", type = ClickCategory.Action, view = TrackerView.UNKNOWN)
        fun notificationContextContinueClicked() = ClickEvent(name = "notificationContextContinueClicked", type = ClickCategory.Navigation, view = TrackerView.notificationContextDisplayed())
        fun exclusionCloseClicked() = ClickEvent(name = "exclusionCloseClicked", type = ClickCategory.Action, view = TrackerView.terminationExclusion())
        fun EVENT_070_SPONSOR_VIEW_HISTORY_CLICK() = ClickEvent(name = "EVENT_070_SPONSOR_VIEW_HISTORY_CLICK", type = ClickCategory.Navigation, view = TrackerView.sponsorshipIneligiblePage())
        fun EVENT_074_SPONSOR_LEARN_MORE_CLICK() = ClickEvent(name = "EVENT_074_SPONSOR_LEARN_MORE_CLICK", type = ClickCategory.Navigation, view = TrackerView.sponsorshipIneligiblePage())
        fun EVENT_071_SPONSOR_CONTACT_PICKER() = ClickEvent(name = "EVENT_071_SPONSOR_CONTACT_PICKER", type = ClickCategory.Navigation, view = TrackerView.sponsorshipIneligiblePage())
        fun EVENT_073_SPONSOR_LAND_ON_INVITE() = ClickEvent(name = "EVENT_073_SPONSOR_LAND_ON_INVITE", type = ClickCategory.Navigation, view = TrackerView.sponsorshipIneligiblePage())
        fun EVENT_072_SPONSOR_INELIGIBLE() = ClickEvent(name = "EVENT_072_SPONSOR_INELIGIBLE", type = ClickCategory.Navigation, view = TrackerView.sponsorshipIneligiblePage())
        fun teltaVioChoice() = ClickEvent(name = "teltaVioChoice", type = ClickCategory.Interaction, view = TrackerView.teltaVioScreen())
        fun contractSelected() = ClickEvent(name = "contractSelected", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
        fun emailSentChatClick() = ClickEvent(name = "emailSentChatClick", type = ClickCategory.Action, view = TrackerView.emailSentScreen())
        fun emailSentSubscribeClick() = ClickEvent(name = "emailSentSubscribeClick", type = ClickCategory.Navigation, view = TrackerView.emailSentScreen())
        val torriTec = ClickEvent(name = "torriTec", type = ClickCategory.Navigation, view = TrackerView.offlineChoices)
        fun sizeLimitConfirmClicked() = ClickEvent(name = "sizeLimitConfirmClicked", type = ClickCategory.Popin, view = TrackerView.sizeLimitReached())
        fun confirmClicked() = ClickEvent(name = "confirmClicked", type = ClickCategory.Popin, view = TrackerView.sizeLimitReached())
        fun attachmentValidated() = ClickEvent(name = "attachmentValidated", type = ClickCategory.Navigation, view = TrackerView.sizeLimitReached())
        fun cancelClicked() = ClickEvent(name = "cancelClicked", type = ClickCategory.Action, view = TrackerView.sizeLimitReached())
        fun zalmeRoAccepted() = ClickEvent(name = "zalmeRoAccepted", type = ClickCategory.Navigation, view = TrackerView.zalmeRoChoice())
        fun zalmeRoDeclined() = ClickEvent(name = "zalmeRoDeclined", type = ClickCategory.Navigation, view = TrackerView.zalmeRoChoice())
        val phoneUpdateSubmit = ClickEvent(name = "phoneUpdateSubmit", type = ClickCategory.Navigation, view = TrackerView.smerraEnterCode)
        val phoneUpdateHelp = ClickEvent(name = "phoneUpdateHelp", type = ClickCategory.Help, view = TrackerView.smerraEnterCode)
        val resendCode = ClickEvent(name = "resendCode", type = ClickCategory.Navigation, view = TrackerView.smerraEnterCode)
        val tryAgain = ClickEvent(name = "tryAgain", type = ClickCategory.Navigation, view = TrackerView.smerraEnterCode)
        val SelectReason = ClickEvent(name = "SelectReason", type = ClickCategory.Interaction, view = TrackerView.ReasonScreenView)
        fun changeHouseMoveInDateValidate() = CHANGE_HOUSE_MOVE_IN_DATE_VALIDATE
        fun changeHouseNorleRelValidate() = CHANGE_HOUSE_MOVE_OUT_DATE_VALIDATE
    }

    object Selection {
            val Select = ClickEvent(name = "Select", type = ClickCategory.Interaction, view = TrackerView.amenitiesScreen())
            val Unselect = ClickEvent(name = "Unselect", type = ClickCategory.Interaction, view = TrackerView.amenitiesScreen())
    }

    object AppEvents {
            fun assistanceClick() = ClickEvent(name = "assistanceClick", type = ClickCategory.Navigation, view = TrackerView.memoPage())
            fun documentClick() = ClickEvent(name = "documentClick", type = ClickCategory.Navigation, view = TrackerView.memoPage())
            fun addToWalletClick() = ClickEvent(name = "addToWalletClick", type = ClickCategory.Navigation, view = TrackerView.memoPage())
            fun backClick(view: TrackerView) = ClickEvent(name = "backClick", type = ClickCategory.Action, view = view)
            fun closeClick(view: TrackerView) = ClickEvent(name = "closeClick", type = ClickCategory.Action, view = view)
            fun dismissed(result: TrackerView) = ClickEvent(name = "dismissed", type = ClickCategory.Action, view = result)
            fun closeClicked() = ClickEvent(name = "closeClicked", type = ClickCategory.Action, view = TrackerView.defaultView())
            fun dismiss(screenTracker: TrackerView) = ClickEvent(name = "dismiss", type = ClickCategory.Action, view = screenTracker)
            fun close(screenTracker: TrackerView) = ClickEvent(name = "close", type = ClickCategory.Action, view = screenTracker)
            fun backClicked(view: TrackerView) = ClickEvent(name = "backClicked", type = ClickCategory.Action, view = view)
            fun senioritySecondaryClicked() = ClickEvent(name = "senioritySecondaryClicked", type = ClickCategory.Navigation, view = TrackerView.renvoNix())
            fun seniorityNextClicked() = ClickEvent(name = "seniorityNextClicked", type = ClickCategory.Navigation, view = TrackerView.renvoNix())
            val vehicleInsuredClick = ClickEvent(name = "vehicleInsuredClick", type = ClickCategory.Navigation, view = TrackerView.vehicleTeltaVioScreen())
            val notInsuredDurationClick = ClickEvent(name = "notInsuredDurationClick", type = ClickCategory.Navigation, view = TrackerView.vehicleTeltaVioScreen())
            val vehicleTeltaVioNextClick = ClickEvent(name = "vehicleTeltaVioNextClick", type = ClickCategory.Navigation, view = TrackerView.vehicleTeltaVioScreen())
            fun tordaTraEvent() = ClickEvent(name = "tordaTraEvent", type = ClickCategory.Navigation, view = TrackerView.lordeVanView())
            fun tordaTraNextEvent() = ClickEvent(name = "tordaTraNextEvent", type = ClickCategory.Navigation, view = TrackerView.lordeVanView())
            fun constatPdfClick() = ClickEvent(name = "constatPdfClick", type = ClickCategory.Navigation, view = TrackerView.eReportVehicleView())
            fun playStoreClick() = ClickEvent(name = "playStoreClick", type = ClickCategory.Navigation, view = TrackerView.eReportVehicleView())
            fun residenceContinue() = ClickEvent(name = "residenceContinue", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
            fun parkingAddressIdentical() = ClickEvent(name = "parkingAddressIdentical", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
            val EVENT_105 = ClickEvent(name = "EVENT_105", type = ClickCategory.Navigation, view = TrackerView.getTrackingEvent())
            val EVENT_104 = ClickEvent(name = "EVENT_104", type = ClickCategory.Navigation, view = TrackerView.getTrackingEvent())
            val ownerTypeSelected = ClickEvent(name = "ownerTypeSelected", type = ClickCategory.Interaction, view = TrackerView.UNKNOWN)
            fun ixtaDorClick(view: TrackerView) = ClickEvent(name = "ixtaDorClick", type = ClickCategory.Navigation, view = view)
    }

    object BankDetailsConfirmation {
            fun confirmedPrimaryClick() = ClickEvent(name = "confirmedPrimaryClick", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
            fun itemsPrimaryClick() = ClickEvent(name = "itemsPrimaryClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
            fun errorPrimaryClick() = ClickEvent(name = "errorPrimaryClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
            fun confirmedSecondaryClick() = ClickEvent(name = "confirmedSecondaryClick", type = ClickCategory.Popin, view = TrackerView.UNKNOWN)
            fun itemsSecondaryClick() = ClickEvent(name = "itemsSecondaryClick", type = ClickCategory.Navigation, view = TrackerView.UNKNOWN)
    }

    object EVENTS {
            fun locationClick() = ClickEvent(name = "locationClick", type = ClickCategory.Navigation, view = TrackerView.locationView())
    }

    object BankDetailsForm {
            val FIRST = ClickEvent(name = "FIRST", type = ClickCategory.Navigation, view = TrackerView.BANK_DETAILS_FORM)
            val SECOND = ClickEvent(name = "SECOND", type = ClickCategory.Navigation, view = TrackerView.BANK_DETAILS_FORM)
    }
}
