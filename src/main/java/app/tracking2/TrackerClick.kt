/*
 * Describes a single tracked click as an immutable value and turns it into a flat list of
 * analytics key/value parameters. The `with*` methods each return a modified copy, mostly by
 * reformatting a value into `value`. `arguments` then reads the name, click type, view, placement
 * and value to build the list in a fixed order. The companion object holds preset instances in
 * process-wide `lateinit` slots. Each preset is only readable after something has assigned it.
 */
package app.tracking2

import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey as Key
import app.tracking2.ClickEvent.ClickCategory
import app.housing2.AnalyticsParam.StringParam
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Equality and hashing of this data class come only from these constructor properties. The body
 * properties `eventName`, `eventLabel` and `type` do not take part, but each `copy` recomputes
 * them from the new values.
 */
data class TrackerClick(
    override val name: String,
    private val category: ClickCategory,
    private var clickType: ClickType = ClickType.Select,
    private val view: TrackerView,
    private val eventPlacement: String? = "body",
    private val value: String? = null,
    private val legacy: Boolean,
) : TrackingEvent {

    /**
     * `label` is the lowercase text sent under `Key.ClickType`. For example, `DropDown` is
     * reported as "dropdown", so renaming a label changes what the analytics backend receives.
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
        Upward("upward")
    }

    /**
     * Set once from `value` when the instance is built, with null becoming "". Because the `with*`
     * methods go through `copy`, which runs the constructor again, `withValue("x")` yields an
     * instance whose `eventName` is "x".
     */
    var eventName: String = value ?: ""
        private set
    /**
     * Starts as `name`, and it is what `arguments` sends under `Key.Click`. The private setter
     * means nothing outside the class can change it.
     */
    var eventLabel: String = name
        private set

    /**
     * Passing null clears the value, and `arguments` then omits `Key.Value` altogether.
     */
    fun withValue(value: String?) = copy(value = value)
    /**
     * Encodes the flag as the literal text "yes" or "no", so true becomes "yes".
     */
    fun withYesNoValue(value: Boolean) = copy(value = if (value) "yes" else "no")
    /**
     * A null date gives a null value, which drops `Key.Value`. Otherwise the ISO-style pattern
     * pads month and day to two digits, giving four-digit year, month and day joined by hyphens.
     */
    fun withDate(date: LocalDate?) = copy(value = date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
    /**
     * Same null handling as `withDate`, but keeps only year and month, for example a four-digit
     * year followed by "-07" for July.
     */
    fun withYearMonth(date: LocalDate?) = copy(value = date?.format(DateTimeFormatter.ofPattern("yyyy-MM")))
    /**
     * `Date` is an instant, so `SimpleDateFormat` resolves the month in the JVM's default time
     * zone. Near a month boundary, the output can differ between devices set to different zones.
     */
    fun withYearMonthFromDate(date: Date?) =
        copy(value = date?.let { SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(it) })

    /**
     * Null removes the placement parameter from `arguments`. When not overridden, the constructor
     * default keeps it at "body".
     */
    fun withEventPlacement(eventPlacement: String?) = copy(eventPlacement = eventPlacement)
    fun withClickType(clickType: ClickType) = copy(clickType = clickType)

    /**
     * Always empty here. `arguments` still copies it in first, so anything returned would appear
     * ahead of the click parameters.
     */
    override val parameters: List<AnalyticsParam>
        get() = emptyList()

    /**
     * Built fresh on every read, so callers get a new list each time and cannot affect later reads
     * by changing it. The order is: `parameters`, then `Click`, then `ClickType`, then the
     * view-specific entries, then `EventPlacement`, then `Value`.
     */
    override val arguments: List<AnalyticsParam>
        get() = mutableListOf<AnalyticsParam>().apply {
            addAll(parameters)
            add(StringParam(Key.Click, eventLabel))
            add(StringParam(Key.ClickType, clickType.label))
            // Picks the container parameters from the subtype of `view.pageType`. Every branch
            // except `PageDisplay` also reads the page type from the matched subtype's `page`, so
            // each display kind yields both its own name key and `Key.Page`.
            when (view.pageType) {
                is TrackerView.ButtonSpec.PageDisplay -> add(StringParam(Key.Page, view.type))
                is TrackerView.ButtonSpec.PagerDisplay -> {
                    add(StringParam(Key.PagerName, view.type))
                    add(StringParam(Key.Page, view.pageType.page.type))
                }

                is TrackerView.ButtonSpec.BlockDisplay -> {
                    add(StringParam(Key.BlockName, view.type))
                    add(StringParam(Key.Page, view.pageType.page.type))
                }

                is TrackerView.ButtonSpec.PopinDisplay -> {
                    add(StringParam(Key.PopinName, view.type))
                    add(StringParam(Key.Page, view.pageType.page.type))
                }

                is TrackerView.ButtonSpec.ToastDisplay -> {
                    // Toasts report the event's own `name` as the toast name, rather than
                    // `view.type` as the other branches do. They also add a `Value` taken from the
                    // display spec.
                    add(StringParam(Key.ToastName, name))
                    add(StringParam(Key.Page, view.pageType.page.type))
                    add(StringParam(Key.Value, view.pageType.value))
                }

                is TrackerView.ButtonSpec.HelpDisplay -> {
                    add(StringParam(Key.HelpName, view.type))
                    add(StringParam(Key.Page, view.pageType.page.type))
                }
            }
            // The let/also chain adds the parameter only when the placement is non-null. A
            // placement of "body", the default, produces `EventPlacement`="body".
            eventPlacement?.let { StringParam(Key.EventPlacement, it) }?.also { add(it) }
            // Added only for a non-null `value`. An empty string still counts as present and is
            // sent.
            value?.let { StringParam(Key.Value, it) }?.also { add(it) }
        }

    /**
     * Passes through the constructor flag unchanged; no other state affects it.
     */
    override val isLegacy: Boolean get() = legacy

    /**
     * Computed once from `name`, so a click named "search" has the type "app_click_search". A copy
     * made with a different `name` gets its own recomputed type.
     */
    override val type: String = "app_click_$name"
    /**
     * The slots below are shared by every caller in the process, because they live on the
     * companion object rather than on an instance. Each is `lateinit`, so it has no value until
     * assigned, and Kotlin throws `UninitializedPropertyAccessException` if it is read earlier.
     */
    companion object {
        /**
         * The slots are private, so they can only be set from inside this class. The getters below
         * are the only outside way to read them.
         */
        private lateinit var EVENT_010: TrackerClick
        private lateinit var EVENT_011: TrackerClick
        private lateinit var EVENT_012: TrackerClick
        private lateinit var EVENT_013: TrackerClick
        private lateinit var EVENT_030: TrackerClick
        private lateinit var EVENT_001: TrackerClick
        private lateinit var EVENT_062: TrackerClick
        private lateinit var EVENT_063: TrackerClick
        private lateinit var EVENT_065: TrackerClick
        private lateinit var EVENT_064: TrackerClick
        private lateinit var EVENT_097: TrackerClick
        private lateinit var EVENT_114: TrackerClick
        private lateinit var EVENT_115: TrackerClick
        private lateinit var EVENT_116: TrackerClick
        private lateinit var EVENT_117: TrackerClick
        private lateinit var EVENT_130: TrackerClick
        private lateinit var EVENT_132: TrackerClick
        private lateinit var EVENT_134: TrackerClick
        private lateinit var EVENT_166: TrackerClick
        private lateinit var EVENT_167: TrackerClick
        private lateinit var EVENT_168: TrackerClick
        private lateinit var EVENT_169: TrackerClick
        private lateinit var EVENT_175: TrackerClick
        private lateinit var EVENT_179: TrackerClick
        private lateinit var EVENT_180: TrackerClick
        private lateinit var EVENT_181: TrackerClick
        private lateinit var EVENT_182: TrackerClick
        private lateinit var EVENT_183: TrackerClick
        private lateinit var EVENT_188: TrackerClick
        private lateinit var EVENT_197: TrackerClick
        private lateinit var EVENT_198: TrackerClick
        private lateinit var EVENT_200: TrackerClick
        private lateinit var EVENT_201: TrackerClick
        private lateinit var EVENT_202: TrackerClick
        private lateinit var EVENT_203: TrackerClick
        private lateinit var EVENT_204: TrackerClick
        private lateinit var EVENT_205: TrackerClick
        private lateinit var EVENT_206: TrackerClick
        private lateinit var EVENT_207: TrackerClick
        private lateinit var EVENT_208: TrackerClick
        private lateinit var EVENT_209: TrackerClick
        private lateinit var EVENT_210: TrackerClick
        private lateinit var EVENT_211: TrackerClick
        private lateinit var EVENT_212: TrackerClick
        private lateinit var EVENT_213: TrackerClick
        private lateinit var EVENT_214: TrackerClick
        private lateinit var EVENT_215: TrackerClick
        private lateinit var EVENT_216: TrackerClick
        private lateinit var EVENT_217: TrackerClick
        private lateinit var EVENT_218: TrackerClick
        private lateinit var EVENT_219: TrackerClick
        private lateinit var EVENT_220: TrackerClick
        private lateinit var EVENT_221: TrackerClick
        private lateinit var EVENT_222: TrackerClick
        private lateinit var EVENT_223: TrackerClick
        private lateinit var EVENT_224: TrackerClick
        private lateinit var EVENT_225: TrackerClick
        private lateinit var EVENT_226: TrackerClick
        private lateinit var EVENT_227: TrackerClick
        private lateinit var EVENT_228: TrackerClick
        private lateinit var EVENT_229: TrackerClick
        private lateinit var EVENT_230: TrackerClick
        private lateinit var EVENT_231: TrackerClick
        private lateinit var EVENT_232: TrackerClick
        private lateinit var EVENT_233: TrackerClick
        private lateinit var EVENT_234: TrackerClick
        private lateinit var EVENT_235: TrackerClick
        private lateinit var EVENT_236: TrackerClick
        private lateinit var EVENT_237: TrackerClick
        private lateinit var EVENT_238: TrackerClick
        private lateinit var EVENT_239: TrackerClick
        private lateinit var EVENT_240: TrackerClick
        private lateinit var EVENT_241: TrackerClick
        private lateinit var EVENT_242: TrackerClick
        private lateinit var EVENT_243: TrackerClick
        private lateinit var EVENT_244: TrackerClick
        private lateinit var EVENT_245: TrackerClick
        private lateinit var EVENT_246: TrackerClick
        private lateinit var EVENT_247: TrackerClick
        private lateinit var EVENT_248: TrackerClick
        private lateinit var EVENT_249: TrackerClick
        private lateinit var EVENT_250: TrackerClick
        private lateinit var EVENT_251: TrackerClick
        private lateinit var EVENT_252: TrackerClick
        private lateinit var EVENT_253: TrackerClick
        private lateinit var EVENT_254: TrackerClick
        private lateinit var EVENT_255: TrackerClick
        private lateinit var EVENT_256: TrackerClick
        private lateinit var EVENT_257: TrackerClick
        private lateinit var EVENT_258: TrackerClick
        private lateinit var EVENT_259: TrackerClick
        private lateinit var EVENT_260: TrackerClick
        private lateinit var EVENT_261: TrackerClick

        /**
         * Each getter returns the stored instance itself, not a copy. Callers wanting a variant
         * should use the `with*` methods, which return new instances and leave the shared slot
         * unchanged.
         */
        fun getEVENT_134() = EVENT_134
        fun getEVENT_130() = EVENT_130
        fun getEVENT_132() = EVENT_132
        fun getEVENT_197() = EVENT_197
        fun getEVENT_198() = EVENT_198
        fun getEVENT_200() = EVENT_200
        fun getEVENT_201() = EVENT_201
        fun getEVENT_202() = EVENT_202
        fun getEVENT_203() = EVENT_203
        fun getEVENT_204() = EVENT_204
        fun getEVENT_205() = EVENT_205
        fun getEVENT_206() = EVENT_206
        fun getEVENT_207() = EVENT_207
        fun getEVENT_208() = EVENT_208
        fun getEVENT_209() = EVENT_209
        fun getEVENT_210() = EVENT_210
        fun getEVENT_211() = EVENT_211
        fun getEVENT_212() = EVENT_212
        fun getEVENT_213() = EVENT_213
        fun getEVENT_214() = EVENT_214
        fun getEVENT_215() = EVENT_215
        fun getEVENT_216() = EVENT_216
        fun getEVENT_217() = EVENT_217
        fun getEVENT_218() = EVENT_218
        fun getEVENT_219() = EVENT_219
        fun getEVENT_220() = EVENT_220
        fun getEVENT_221() = EVENT_221
        fun getEVENT_222() = EVENT_222
        fun getEVENT_223() = EVENT_223
        fun getEVENT_224() = EVENT_224
        fun getEVENT_225() = EVENT_225
        fun getEVENT_226() = EVENT_226
        fun getEVENT_227() = EVENT_227
        fun getEVENT_228() = EVENT_228
        fun getEVENT_229() = EVENT_229
        fun getEVENT_230() = EVENT_230
        fun getEVENT_231() = EVENT_231
        fun getEVENT_232() = EVENT_232
        fun getEVENT_233() = EVENT_233
        fun getEVENT_234() = EVENT_234
        fun getEVENT_235() = EVENT_235
        fun getEVENT_236() = EVENT_236
        fun getEVENT_237() = EVENT_237
        fun getEVENT_238() = EVENT_238
        fun getEVENT_239() = EVENT_239
        fun getEVENT_240() = EVENT_240
        fun getEVENT_241() = EVENT_241
        fun getEVENT_242() = EVENT_242
        fun getEVENT_243() = EVENT_243
        fun getEVENT_244() = EVENT_244
        fun getEVENT_245() = EVENT_245
        fun getEVENT_246() = EVENT_246
        fun getEVENT_247() = EVENT_247
        fun getEVENT_248() = EVENT_248
        fun getEVENT_249() = EVENT_249
        fun getEVENT_250() = EVENT_250
        fun getEVENT_251() = EVENT_251
        fun getEVENT_252() = EVENT_252
        fun getEVENT_253() = EVENT_253
        fun getEVENT_254() = EVENT_254
        fun getEVENT_255() = EVENT_255
        fun getEVENT_256() = EVENT_256
        fun getEVENT_257() = EVENT_257
        fun getEVENT_258() = EVENT_258
        fun getEVENT_259() = EVENT_259
        fun getEVENT_260() = EVENT_260
        fun getEVENT_261() = EVENT_261

        /**
         * Same contract as the getters above: the matching slot must already be assigned, or the
         * call throws.
         */
        fun getEVENT_010() = EVENT_010
        fun getEVENT_011() = EVENT_011
        fun getEVENT_012() = EVENT_012
        fun getEVENT_013() = EVENT_013
        fun getEVENT_030() = EVENT_030
        fun getEVENT_001() = EVENT_001
        fun getEVENT_062() = EVENT_062
        fun getEVENT_063() = EVENT_063
        fun getEVENT_065() = EVENT_065
        fun getEVENT_064() = EVENT_064
        fun getEVENT_097() = EVENT_097
        fun getEVENT_114() = EVENT_114
        fun getEVENT_166() = EVENT_166
        fun getEVENT_167() = EVENT_167
        fun getEVENT_168() = EVENT_168
        fun getEVENT_169() = EVENT_169
        fun getEVENT_179() = EVENT_179
        fun getEVENT_180() = EVENT_180
        fun getEVENT_188() = EVENT_188

        /**
         * Reads `EVENT_175` under the same assigned-before-read rule as every other getter here.
         */
        fun getEVENT_175() = EVENT_175

        /**
         * These getters follow the same rule. Because the getters are grouped differently from the
         * field declarations, check both lists when adding a slot so it is not left without an
         * accessor.
         */
        fun getEVENT_181() = EVENT_181
        fun getEVENT_182() = EVENT_182
        fun getEVENT_183() = EVENT_183
        fun getEVENT_115() = EVENT_115
        fun getEVENT_116() = EVENT_116
        fun getEVENT_117() = EVENT_117
    }
}
