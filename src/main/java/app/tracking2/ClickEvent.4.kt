package app.tracking2

import analytics.TrackingEvent

/**
 * This is a click recorded as a TrackingEvent. Every constructor value is private, and all but
 * clickType are fixed at construction. label and description are derived from type and name when
 * the object is built.
 */
class ClickEvent(
    private val name: String,
    private val type: ClickCategory,
    private var clickType: ClickType,
    private val view: TrackerView,
    private val eventPlacement: String?,
    private val value: String?,
    private val legacy: Boolean
) : TrackingEvent {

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
     * The private fields are reachable from outside only through the EVENT_ getters. Callers
     * therefore never hold a field directly, but they do receive the very object the field holds.
     */
    companion object {
        // Shared event instances, assigned in the companion's initializer.
        private val event301: ClickEvent
        private val event302: ClickEvent
        private val event303: ClickEvent
        private val event304: ClickEvent
        private val event305: ClickEvent
        private val event306: ClickEvent
        private val event307: ClickEvent
        private val event308: ClickEvent
        private val event309: ClickEvent
        private val event310: ClickEvent
        private val event311: ClickEvent
        private val event312: ClickEvent
        private val event313: ClickEvent
        private val event314: ClickEvent
        private val event315: ClickEvent
        private val event316: ClickEvent
        private val event317: ClickEvent
        private val event318: ClickEvent
        private val event319: ClickEvent
        private val event320: ClickEvent
        private val event321: ClickEvent
        private val event322: ClickEvent
        private val event323: ClickEvent
        private val event324: ClickEvent
        private val event325: ClickEvent
        private val event326: ClickEvent
        private val event327: ClickEvent
        private val event328: ClickEvent
        private val event329: ClickEvent
        private val event330: ClickEvent
        private val event331: ClickEvent
        private val event332: ClickEvent
        private val event333: ClickEvent
        private val event334: ClickEvent
        private val event335: ClickEvent
        private val event336: ClickEvent
        private val event337: ClickEvent
        private val event338: ClickEvent
        private val event339: ClickEvent
        private val event340: ClickEvent
        private val event341: ClickEvent
        private val event342: ClickEvent
        private val event343: ClickEvent
        private val event344: ClickEvent
        private val event345: ClickEvent
        private val event346: ClickEvent
        private val event347: ClickEvent
        private val event348: ClickEvent
        private val event349: ClickEvent
        private val event350: ClickEvent
        private val event351: ClickEvent
        private val event352: ClickEvent
        private val event353: ClickEvent
        private val event354: ClickEvent
        private val event355: ClickEvent
        private val event356: ClickEvent
        private val event357: ClickEvent
        private val event358: ClickEvent
        private val event006: ClickEvent
        private val event007: ClickEvent
        private val event008: ClickEvent
        private val event014: ClickEvent
        private val event015: ClickEvent
        private val event016: ClickEvent
        private val event066: ClickEvent
        private val event067: ClickEvent
        private val event068: ClickEvent
        private val event118: ClickEvent
        private val event119: ClickEvent
        private val event120: ClickEvent
        private val event129: ClickEvent
        private val event131: ClickEvent
        private val event137: ClickEvent
        private val event170: ClickEvent
        private val event171: ClickEvent
        private val event172: ClickEvent
        private val event176: ClickEvent
        private val event177: ClickEvent
        private val event178: ClickEvent

        /**
         * Each EVENT_ getter has no backing field of its own and returns whatever the matching
         * private field holds. Every read of one getter yields the same instance, not a fresh
         * event.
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

        // Copies the event; every argument left out keeps the event's own value.
        fun copy(
            event: ClickEvent,
            name: String = event.name,
            type: ClickCategory = event.type,
            clickType: ClickType = event.clickType,
            view: TrackerView = event.view,
            eventPlacement: String? = event.eventPlacement,
            value: String? = event.value,
            legacy: Boolean = event.legacy
        ) = event.create(
            name,
            type,
            clickType,
            view,
            eventPlacement,
            value,
            legacy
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
    }
}
