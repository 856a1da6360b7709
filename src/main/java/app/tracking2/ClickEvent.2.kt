package app.tracking2

import analytics.TrackingEvent

/**
 * Because label and description come after parameters that have defaults and have none of their
 * own, a caller who skips elementId, placement or enabled must pass label and description by name.
 * A call with only positional arguments must supply all nine. clickType, label and description are
 * var, so they may change after construction, while the other six stay fixed. All nine are
 * private, so only code inside ClickEvent and its companion can read them.
 */
class ClickEvent(private val name: String,
                      private val type : ClickCategory,
                      private var clickType: ClickType,
                      private val secondaryClickType: TrackerView,
                      private val elementId: String? = null,
                      private val placement : String? = null,
                      private val enabled : Boolean = true,
                      private var label: String,
                      private var description: String) : TrackingEvent {

    @Suppress("unused")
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
        /**
         * The semicolon after the last entry is needed only when members follow the entry list.
         * ClickCategory ends without one for the same reason.
         */
        Upward("upward");
    }

    @Suppress("unused")
    enum class ClickCategory(val label: String) {
        Action("click.action"),
        Navigation("click.navigation"),
        Interaction("click.interaction"),
        Popin("popin.click"),
        Help("help.click"),
        Block("block.click")
    }

    /**
     * Because the companion is named main, Java code reaches it as ClickEvent.main instead of
     * ClickEvent.Companion, while Kotlin code still uses ClickEvent directly. Renaming it changes
     * that Java-visible name.
     */
    companion object main {

        /**
         * Each of these 210 slots is private to the companion, so only code inside ClickEvent can
         * assign it. Reading one before it is assigned throws
         * UninitializedPropertyAccessException, and ::EVENT_001.isInitialized can check a slot
         * without throwing. The three-digit padding keeps the names in numeric order when sorted
         * as text, so EVENT_010 follows EVENT_009 instead of landing between EVENT_001 and
         * EVENT_002.
         */
        private lateinit var EVENT_001 : ClickEvent
        private lateinit var EVENT_002 : ClickEvent
        private lateinit var EVENT_003 : ClickEvent
        private lateinit var EVENT_004 : ClickEvent
        private lateinit var EVENT_005 : ClickEvent
        private lateinit var EVENT_006 : ClickEvent
        private lateinit var EVENT_007 : ClickEvent
        private lateinit var EVENT_008 : ClickEvent
        private lateinit var EVENT_009 : ClickEvent
        private lateinit var EVENT_010 : ClickEvent
        private lateinit var EVENT_011 : ClickEvent
        private lateinit var EVENT_012 : ClickEvent
        private lateinit var EVENT_013 : ClickEvent
        private lateinit var EVENT_014 : ClickEvent
        private lateinit var EVENT_015 : ClickEvent
        private lateinit var EVENT_016 : ClickEvent
        private lateinit var EVENT_017 : ClickEvent
        private lateinit var EVENT_018 : ClickEvent
        private lateinit var EVENT_019 : ClickEvent
        private lateinit var EVENT_020 : ClickEvent
        private lateinit var EVENT_021 : ClickEvent
        private lateinit var EVENT_022 : ClickEvent
        private lateinit var EVENT_023 : ClickEvent
        private lateinit var EVENT_024 : ClickEvent
        private lateinit var EVENT_025 : ClickEvent
        private lateinit var EVENT_026 : ClickEvent
        private lateinit var EVENT_027 : ClickEvent
        private lateinit var EVENT_028 : ClickEvent
        private lateinit var EVENT_029 : ClickEvent
        private lateinit var EVENT_030 : ClickEvent
        private lateinit var EVENT_031 : ClickEvent
        private lateinit var EVENT_032 : ClickEvent
        private lateinit var EVENT_033 : ClickEvent
        private lateinit var EVENT_034 : ClickEvent
        private lateinit var EVENT_035 : ClickEvent
        private lateinit var EVENT_036 : ClickEvent
        private lateinit var EVENT_037 : ClickEvent
        private lateinit var EVENT_038 : ClickEvent
        private lateinit var EVENT_039 : ClickEvent
        private lateinit var EVENT_040 : ClickEvent
        private lateinit var EVENT_041 : ClickEvent
        private lateinit var EVENT_042 : ClickEvent
        private lateinit var EVENT_043 : ClickEvent
        private lateinit var EVENT_044 : ClickEvent
        private lateinit var EVENT_045 : ClickEvent
        private lateinit var EVENT_046 : ClickEvent
        private lateinit var EVENT_047 : ClickEvent
        private lateinit var EVENT_048 : ClickEvent
        private lateinit var EVENT_049 : ClickEvent
        private lateinit var EVENT_050 : ClickEvent
        private lateinit var EVENT_051 : ClickEvent
        private lateinit var EVENT_052 : ClickEvent
        private lateinit var EVENT_053 : ClickEvent
        private lateinit var EVENT_054 : ClickEvent
        private lateinit var EVENT_055 : ClickEvent
        private lateinit var EVENT_056 : ClickEvent
        private lateinit var EVENT_057 : ClickEvent
        private lateinit var EVENT_058 : ClickEvent
        private lateinit var EVENT_059 : ClickEvent
        private lateinit var EVENT_060 : ClickEvent
        private lateinit var EVENT_061 : ClickEvent
        private lateinit var EVENT_062 : ClickEvent
        private lateinit var EVENT_063 : ClickEvent
        private lateinit var EVENT_064 : ClickEvent
        private lateinit var EVENT_065 : ClickEvent
        private lateinit var EVENT_066 : ClickEvent
        private lateinit var EVENT_067 : ClickEvent
        private lateinit var EVENT_068 : ClickEvent
        private lateinit var EVENT_069 : ClickEvent
        private lateinit var EVENT_070 : ClickEvent
        private lateinit var EVENT_071 : ClickEvent
        private lateinit var EVENT_072 : ClickEvent
        private lateinit var EVENT_073 : ClickEvent
        private lateinit var EVENT_074 : ClickEvent
        private lateinit var EVENT_075 : ClickEvent
        private lateinit var EVENT_076 : ClickEvent
        private lateinit var EVENT_077 : ClickEvent
        private lateinit var EVENT_078 : ClickEvent
        private lateinit var EVENT_079 : ClickEvent
        private lateinit var EVENT_080 : ClickEvent
        private lateinit var EVENT_081 : ClickEvent
        private lateinit var EVENT_082 : ClickEvent
        private lateinit var EVENT_083 : ClickEvent
        private lateinit var EVENT_084 : ClickEvent
        private lateinit var EVENT_085 : ClickEvent
        private lateinit var EVENT_086 : ClickEvent
        private lateinit var EVENT_087 : ClickEvent
        private lateinit var EVENT_088 : ClickEvent
        private lateinit var EVENT_089 : ClickEvent
        private lateinit var EVENT_090 : ClickEvent
        private lateinit var EVENT_091 : ClickEvent
        private lateinit var EVENT_092 : ClickEvent
        private lateinit var EVENT_093 : ClickEvent
        private lateinit var EVENT_094 : ClickEvent
        private lateinit var EVENT_095 : ClickEvent
        private lateinit var EVENT_096 : ClickEvent
        private lateinit var EVENT_097 : ClickEvent
        private lateinit var EVENT_098 : ClickEvent
        private lateinit var EVENT_099 : ClickEvent
        private lateinit var EVENT_100 : ClickEvent
        private lateinit var EVENT_101 : ClickEvent
        private lateinit var EVENT_102 : ClickEvent
        private lateinit var EVENT_103 : ClickEvent
        private lateinit var EVENT_104 : ClickEvent
        private lateinit var EVENT_105 : ClickEvent
        private lateinit var EVENT_106 : ClickEvent
        private lateinit var EVENT_107 : ClickEvent
        private lateinit var EVENT_108 : ClickEvent
        private lateinit var EVENT_109 : ClickEvent
        private lateinit var EVENT_110 : ClickEvent
        private lateinit var EVENT_111 : ClickEvent
        private lateinit var EVENT_112 : ClickEvent
        private lateinit var EVENT_113 : ClickEvent
        private lateinit var EVENT_114 : ClickEvent
        private lateinit var EVENT_115 : ClickEvent
        private lateinit var EVENT_116 : ClickEvent
        private lateinit var EVENT_117 : ClickEvent
        private lateinit var EVENT_118 : ClickEvent
        private lateinit var EVENT_119 : ClickEvent
        private lateinit var EVENT_120 : ClickEvent
        private lateinit var EVENT_121 : ClickEvent
        private lateinit var EVENT_122 : ClickEvent
        private lateinit var EVENT_123 : ClickEvent
        private lateinit var EVENT_124 : ClickEvent
        private lateinit var EVENT_125 : ClickEvent
        private lateinit var EVENT_126 : ClickEvent
        private lateinit var EVENT_127 : ClickEvent
        private lateinit var EVENT_128 : ClickEvent
        private lateinit var EVENT_129 : ClickEvent
        private lateinit var EVENT_130 : ClickEvent
        private lateinit var EVENT_131 : ClickEvent
        private lateinit var EVENT_132 : ClickEvent
        private lateinit var EVENT_133 : ClickEvent
        private lateinit var EVENT_134 : ClickEvent
        private lateinit var EVENT_135 : ClickEvent
        private lateinit var EVENT_136 : ClickEvent
        private lateinit var EVENT_137 : ClickEvent
        private lateinit var EVENT_138 : ClickEvent
        private lateinit var EVENT_139 : ClickEvent
        private lateinit var EVENT_140 : ClickEvent
        private lateinit var EVENT_141 : ClickEvent
        private lateinit var EVENT_142 : ClickEvent
        private lateinit var EVENT_143 : ClickEvent
        private lateinit var EVENT_144 : ClickEvent
        private lateinit var EVENT_145 : ClickEvent
        private lateinit var EVENT_146 : ClickEvent
        private lateinit var EVENT_147 : ClickEvent
        private lateinit var EVENT_148 : ClickEvent
        private lateinit var EVENT_149 : ClickEvent
        private lateinit var EVENT_150 : ClickEvent
        private lateinit var EVENT_151 : ClickEvent
        private lateinit var EVENT_152 : ClickEvent
        private lateinit var EVENT_153 : ClickEvent
        private lateinit var EVENT_154 : ClickEvent
        private lateinit var EVENT_155 : ClickEvent
        private lateinit var EVENT_156 : ClickEvent
        private lateinit var EVENT_157 : ClickEvent
        private lateinit var EVENT_158 : ClickEvent
        private lateinit var EVENT_159 : ClickEvent
        private lateinit var EVENT_160 : ClickEvent
        private lateinit var EVENT_161 : ClickEvent
        private lateinit var EVENT_162 : ClickEvent
        private lateinit var EVENT_163 : ClickEvent
        private lateinit var EVENT_164 : ClickEvent
        private lateinit var EVENT_165 : ClickEvent
        private lateinit var EVENT_166 : ClickEvent
        private lateinit var EVENT_167 : ClickEvent
        private lateinit var EVENT_168 : ClickEvent
        private lateinit var EVENT_169 : ClickEvent
        private lateinit var EVENT_170 : ClickEvent
        private lateinit var EVENT_171 : ClickEvent
        private lateinit var EVENT_172 : ClickEvent
        private lateinit var EVENT_173 : ClickEvent
        private lateinit var EVENT_174 : ClickEvent
        private lateinit var EVENT_175 : ClickEvent
        private lateinit var EVENT_176 : ClickEvent
        private lateinit var EVENT_177 : ClickEvent
        private lateinit var EVENT_178 : ClickEvent
        private lateinit var EVENT_179 : ClickEvent
        private lateinit var EVENT_180 : ClickEvent
        private lateinit var EVENT_181 : ClickEvent
        private lateinit var EVENT_182 : ClickEvent
        private lateinit var EVENT_183 : ClickEvent
        private lateinit var EVENT_184 : ClickEvent
        private lateinit var EVENT_185 : ClickEvent
        private lateinit var EVENT_186 : ClickEvent
        private lateinit var EVENT_187 : ClickEvent
        private lateinit var EVENT_188 : ClickEvent
        private lateinit var EVENT_189 : ClickEvent
        private lateinit var EVENT_190 : ClickEvent
        private lateinit var EVENT_191 : ClickEvent
        private lateinit var EVENT_192 : ClickEvent
        private lateinit var EVENT_193 : ClickEvent
        private lateinit var EVENT_194 : ClickEvent
        private lateinit var EVENT_195 : ClickEvent
        private lateinit var EVENT_196 : ClickEvent
        private lateinit var EVENT_197 : ClickEvent
        private lateinit var EVENT_198 : ClickEvent
        private lateinit var EVENT_199 : ClickEvent
        private lateinit var EVENT_200 : ClickEvent
        private lateinit var EVENT_201 : ClickEvent
        private lateinit var EVENT_202 : ClickEvent
        private lateinit var EVENT_203 : ClickEvent
        private lateinit var EVENT_204 : ClickEvent
        private lateinit var EVENT_205 : ClickEvent
        private lateinit var EVENT_206 : ClickEvent
        private lateinit var EVENT_207 : ClickEvent
        private lateinit var EVENT_208 : ClickEvent
        private lateinit var EVENT_209 : ClickEvent
        private lateinit var EVENT_210 : ClickEvent
    }

}
