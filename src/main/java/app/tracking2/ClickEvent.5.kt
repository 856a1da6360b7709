package app.tracking2

import analytics.TrackingEvent

// Shared click-event instances, each exposed through a read-only accessor.
class ClickEvent : TrackingEvent {
    /**
     * All state lives in the companion object, so each class loader holds one set of these
     * instances, and every caller shares it. ClickEvent itself declares no per-instance fields.
     */
    companion object {
        /**
         * These backing fields are private lateinit vars, so only code inside ClickEvent and its
         * companion can assign them. They keep a non-null type without needing a starting value.
         * Reading one before it is assigned throws UninitializedPropertyAccessException instead of
         * returning null, so early use fails at the point of access.
         */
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
        /**
         * The EVENT_ fields have the same ClickEvent type and the same lateinit rules as the
         * CLICK_ fields above. Nothing in this file treats the two groups differently, and the
         * gaps in their numbering are not filled.
         */
        private lateinit var EVENT_037: ClickEvent
        private lateinit var EVENT_038: ClickEvent
        private lateinit var EVENT_039: ClickEvent
        private lateinit var EVENT_040: ClickEvent
        private lateinit var EVENT_041: ClickEvent
        private lateinit var EVENT_044: ClickEvent
        private lateinit var EVENT_068: ClickEvent
        private lateinit var EVENT_069: ClickEvent
        private lateinit var EVENT_074: ClickEvent
        private lateinit var EVENT_076: ClickEvent
        private lateinit var EVENT_079: ClickEvent
        private lateinit var EVENT_080: ClickEvent
        private lateinit var EVENT_081: ClickEvent
        private lateinit var EVENT_082: ClickEvent
        private lateinit var EVENT_089: ClickEvent
        private lateinit var EVENT_090: ClickEvent
        private lateinit var EVENT_091: ClickEvent
        private lateinit var EVENT_092: ClickEvent
        private lateinit var EVENT_098: ClickEvent
        private lateinit var EVENT_099: ClickEvent
        private lateinit var EVENT_100: ClickEvent
        private lateinit var EVENT_115: ClickEvent
        private lateinit var EVENT_117: ClickEvent
        private lateinit var EVENT_141: ClickEvent
        private lateinit var EVENT_142: ClickEvent
        private lateinit var EVENT_143: ClickEvent
        private lateinit var EVENT_144: ClickEvent
        private lateinit var EVENT_149: ClickEvent
        private lateinit var EVENT_150: ClickEvent
        private lateinit var EVENT_162: ClickEvent
        private lateinit var EVENT_163: ClickEvent
        private lateinit var EVENT_208: ClickEvent
        private lateinit var EVENT_209: ClickEvent
        private lateinit var EVENT_210: ClickEvent

        /**
         * Each accessor is a custom getter with no backing field of its own, so the lateinit field
         * is read on every access rather than when the companion is initialized. Writing val
         * event_044 = EVENT_044 instead would read every field during companion initialization and
         * throw there, before anything could assign it. Because nothing is cached, the next read
         * sees a reassigned backing field. Callers that compare events by identity only match
         * while a field keeps holding the same object.
         */
        val event_044: ClickEvent get() = EVENT_044
        /**
         * Each public name is the lowercase form of a private field with the same prefix and
         * number. For example, click_030 reads CLICK_030. Nothing enforces this pairing, so when
         * adding or renaming an entry, change both sides together.
         */
        val click_030: ClickEvent get() = CLICK_030
        /**
         * The accessors are not listed in numeric order, and their order has no effect. Each
         * getter is independent and only returns its field, so entries can be moved or sorted
         * without changing behaviour.
         */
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
    }
}
