package app.tracking2

import analytics.TrackingEvent

/**
 * A single click to be reported through TrackingEvent. Every field is a read-only val. clickType
 * defaults to NAVIGATE, and eventPlacement and value stay null unless given. legacy has no
 * default, so every construction must choose it explicitly.
 */
class ClickEvent(
    private val name: String,
    private val type: ClickCategory,
    private val clickType: ClickType = ClickType.NAVIGATE,
    private val view: TrackerView,
    private val eventPlacement: String? = null,
    private val value: String? = null,
    private val legacy: Boolean
) : TrackingEvent {

    // Preset click events handed out by [Factory].
    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        // @formatter:off
        val EVENT_014: ClickEvent
        val EVENT_027: ClickEvent
        val EVENT_040: ClickEvent
        val EVENT_053: ClickEvent
        val EVENT_183: ClickEvent
        val EVENT_196: ClickEvent
        val EVENT_209: ClickEvent
        val EVENT_222: ClickEvent
        val EVENT_002: ClickEvent
        val EVENT_015: ClickEvent
        val EVENT_028: ClickEvent
        val EVENT_041: ClickEvent
        val EVENT_054: ClickEvent
        val EVENT_171: ClickEvent
        val EVENT_184: ClickEvent
        val EVENT_197: ClickEvent
        val EVENT_210: ClickEvent
        val EVENT_003: ClickEvent
        val EVENT_016: ClickEvent
        val EVENT_029: ClickEvent
        val EVENT_042: ClickEvent
        val EVENT_172: ClickEvent
        val EVENT_185: ClickEvent
        val EVENT_198: ClickEvent
        val EVENT_211: ClickEvent
        val EVENT_004: ClickEvent
        val EVENT_017: ClickEvent
        val EVENT_030: ClickEvent
        val EVENT_043: ClickEvent
        val EVENT_173: ClickEvent
        val EVENT_186: ClickEvent
        val EVENT_199: ClickEvent
        val EVENT_212: ClickEvent
        val EVENT_005: ClickEvent
        val EVENT_018: ClickEvent
        val EVENT_031: ClickEvent
        val EVENT_044: ClickEvent
        val EVENT_174: ClickEvent
        val EVENT_187: ClickEvent
        val EVENT_200: ClickEvent
        val EVENT_213: ClickEvent
        val EVENT_006: ClickEvent
        val EVENT_019: ClickEvent
        val EVENT_032: ClickEvent
        val EVENT_045: ClickEvent
        val EVENT_175: ClickEvent
        val EVENT_188: ClickEvent
        val EVENT_201: ClickEvent
        val EVENT_214: ClickEvent
        val EVENT_007: ClickEvent
        val EVENT_020: ClickEvent
        val EVENT_033: ClickEvent
        val EVENT_046: ClickEvent
        val EVENT_176: ClickEvent
        val EVENT_189: ClickEvent
        val EVENT_202: ClickEvent
        val EVENT_215: ClickEvent
        val EVENT_008: ClickEvent
        val EVENT_021: ClickEvent
        val EVENT_034: ClickEvent
        val EVENT_047: ClickEvent
        val EVENT_177: ClickEvent
        val EVENT_190: ClickEvent
        val EVENT_203: ClickEvent
        val EVENT_216: ClickEvent
        val EVENT_009: ClickEvent
        val EVENT_022: ClickEvent
        val EVENT_035: ClickEvent
        val EVENT_048: ClickEvent
        val EVENT_178: ClickEvent
        val EVENT_191: ClickEvent
        val EVENT_204: ClickEvent
        val EVENT_217: ClickEvent
        val EVENT_010: ClickEvent
        val EVENT_023: ClickEvent
        val EVENT_036: ClickEvent
        val EVENT_049: ClickEvent
        val EVENT_179: ClickEvent
        val EVENT_192: ClickEvent
        val EVENT_205: ClickEvent
        val EVENT_218: ClickEvent
        val EVENT_011: ClickEvent
        val EVENT_024: ClickEvent
        val EVENT_037: ClickEvent
        val EVENT_050: ClickEvent
        val EVENT_180: ClickEvent
        val EVENT_193: ClickEvent
        val EVENT_206: ClickEvent
        val EVENT_219: ClickEvent
        val EVENT_012: ClickEvent
        val EVENT_025: ClickEvent
        val EVENT_038: ClickEvent
        val EVENT_051: ClickEvent
        val EVENT_181: ClickEvent
        val EVENT_194: ClickEvent
        val EVENT_207: ClickEvent
        val EVENT_220: ClickEvent
        val EVENT_013: ClickEvent
        val EVENT_026: ClickEvent
        val EVENT_039: ClickEvent
        val EVENT_052: ClickEvent
        val EVENT_182: ClickEvent
        val EVENT_195: ClickEvent
        val EVENT_208: ClickEvent
        val EVENT_221: ClickEvent
        // @formatter:on
    }

    /**
     * Factory of [ClickEvent]
     */
    class Factory {
        // @formatter:off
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

        // @formatter:on
    }
}
