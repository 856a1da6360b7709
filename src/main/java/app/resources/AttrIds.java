/*
 * Holds two groups of fixed integer data for the app.resources package. The first group is a run
 * of int constants, each between 0 and 73. The second is a run of int arrays whose entries are far
 * larger, and two of those arrays are empty. Nothing here computes or links these values: callers
 * read them by name, and any meaning comes from the code that reads them. The int constants are
 * compile-time constants that javac copies into each caller, while the arrays are built once when
 * the class is initialized and then shared by every reader.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so no field depends on an
 * instance of the class.
 */
public final class AttrIds {
	/**
	 * Each int constant here is a constant variable under the Java language rules, so javac writes
	 * its value straight into every class that reads it. After a value changes here, every class
	 * that uses it must be recompiled too, or it keeps the old number. Reading one of these fields
	 * also does not trigger initialization of AttrIds.
	 */
	public static final int attr1 = 3;
	public static final int attr2 = 25;
	/**
	 * Values repeat among the int constants: attr3, attr5 and attr8 all hold 0, and attr6 and
	 * attr7 both hold 15. A value alone therefore cannot be mapped back to one name, and any
	 * lookup by value has to expect several matches.
	 */
	public static final int attr3 = 0;
	public static final int attr4 = 21;
	public static final int attr5 = 0;
	public static final int attr6 = 15;
	public static final int attr7 = 15;
	public static final int attr8 = 0;
	/**
	 * attr9 holds 50. The constants attr9, attr15, attr22, attr29, attr36, attr42, attr48, attr56,
	 * attr64 and attr73 rise by one each, from 50 to 59, with other constants interleaved between
	 * them.
	 */
	public static final int attr9 = 50;
	public static final int attr10 = 4;
	public static final int attr11 = 26;
	public static final int attr12 = 1;
	public static final int attr13 = 1;
	public static final int attr14 = 16;
	public static final int attr15 = 51;
	public static final int attr16 = 5;
	public static final int attr17 = 27;
	public static final int attr18 = 2;
	public static final int attr19 = 0;
	public static final int attr20 = 17;
	public static final int attr21 = 0;
	public static final int attr22 = 52;
	public static final int attr23 = 6;
	public static final int attr24 = 28;
	public static final int attr25 = 1;
	public static final int attr26 = 0;
	public static final int attr27 = 18;
	public static final int attr28 = 1;
	public static final int attr29 = 53;
	public static final int attr30 = 7;
	public static final int attr31 = 29;
	public static final int attr32 = 2;
	public static final int attr33 = 1;
	public static final int attr34 = 19;
	public static final int attr35 = 2;
	public static final int attr36 = 54;
	public static final int attr37 = 8;
	public static final int attr38 = 30;
	public static final int attr39 = 3;
	public static final int attr40 = 20;
	public static final int attr41 = 3;
	public static final int attr42 = 55;
	public static final int attr43 = 0;
	public static final int attr44 = 9;
	public static final int attr45 = 31;
	public static final int attr46 = 21;
	public static final int attr47 = 4;
	public static final int attr48 = 56;
	public static final int attr49 = 1;
	public static final int attr50 = 10;
	public static final int attr51 = 32;
	public static final int attr52 = 1;
	public static final int attr53 = 0;
	public static final int attr54 = 22;
	public static final int attr55 = 5;
	public static final int attr56 = 57;
	public static final int attr57 = 2;
	public static final int attr58 = 11;
	public static final int attr59 = 33;
	public static final int attr60 = 2;
	public static final int attr61 = 1;
	public static final int attr62 = 23;
	public static final int attr63 = 6;
	public static final int attr64 = 58;
	public static final int attr65 = 3;
	public static final int attr66 = 12;
	public static final int attr67 = 34;
	public static final int attr68 = 3;
	public static final int attr69 = 2;
	public static final int attr70 = 0;
	public static final int attr71 = 24;
	public static final int attr72 = 7;
	public static final int attr73 = 59;
	public static final int attr74 = 4;
	public static final int attr75 = 13;
	public static final int attr76 = 35;
	public static final int attr77 = 4;
	public static final int attr78 = 25;
	public static final int attr79 = 8;
	public static final int attr80 = 60;
	public static final int attr81 = 5;
	public static final int attr82 = 14;
	public static final int attr83 = 36;
	public static final int attr84 = 5;
	public static final int attr85 = 0;
	public static final int attr86 = 26;
	public static final int attr87 = 9;
	public static final int attr88 = 61;
	public static final int attr89 = 6;
	public static final int attr90 = 15;
	public static final int attr91 = 37;
	public static final int attr92 = 7;
	public static final int attr93 = 1;
	public static final int attr94 = 27;
	public static final int attr95 = 10;
	public static final int attr96 = 64;
	public static final int attr97 = 7;
	public static final int attr98 = 16;
	public static final int attr99 = 39;
	public static final int attr100 = 8;
	public static final int attr101 = 2;
	public static final int attr102 = 0;
	public static final int attr103 = 28;
	public static final int attr104 = 11;
	public static final int attr105 = 65;
	public static final int attr106 = 8;
	public static final int attr107 = 17;
	public static final int attr108 = 40;
	public static final int attr109 = 9;
	public static final int attr110 = 29;
	public static final int attr111 = 12;
	public static final int attr112 = 66;
	public static final int attr113 = 9;
	public static final int attr114 = 18;
	public static final int attr115 = 41;
	public static final int attr116 = 10;
	public static final int attr117 = 13;
	public static final int attr118 = 67;
	public static final int attr119 = 10;
	public static final int attr120 = 19;
	public static final int attr121 = 0;
	/**
	 * attr121 and attr122 both hold 0, like many other constants here. Code that branches on these
	 * values cannot tell the two apart by value.
	 */
	public static final int attr122 = 0;
	public static final int attr123 = 14;
	public static final int attr124 = 68;
	public static final int attr125 = 11;
	public static final int attr126 = 20;
	public static final int attr127 = 0;
	public static final int attr128 = 1;
	public static final int attr129 = 0;
	public static final int attr130 = 15;
	public static final int attr131 = 69;
	public static final int attr132 = 12;
	public static final int attr133 = 21;
	public static final int attr134 = 0;
	public static final int attr135 = 0;
	public static final int attr136 = 1;
	public static final int attr137 = 2;
	public static final int attr138 = 1;
	public static final int attr139 = 16;
	public static final int attr140 = 70;
	public static final int attr141 = 13;
	public static final int attr142 = 23;
	public static final int attr143 = 1;
	public static final int attr144 = 1;
	public static final int attr145 = 2;
	public static final int attr146 = 3;
	public static final int attr147 = 2;
	public static final int attr148 = 17;
	public static final int attr149 = 71;
	public static final int attr150 = 14;
	public static final int attr151 = 2;
	public static final int attr152 = 2;
	public static final int attr153 = 3;
	public static final int attr154 = 4;
	public static final int attr155 = 0;
	public static final int attr156 = 3;
	public static final int attr157 = 18;
	public static final int attr158 = 72;
	public static final int attr159 = 15;
	/**
	 * attr164 holds 73, the largest value among the int constants. The smallest is 0, so every int
	 * constant here lies in the range 0 to 73.
	 */
	public static final int attr160 = 4;
	public static final int attr161 = 1;
	public static final int attr162 = 4;
	public static final int attr163 = 19;
	public static final int attr164 = 73;
	public static final int attr165 = 16;
	public static final int attr166 = 0;
	public static final int attr167 = 5;
	public static final int attr168 = 2;
	public static final int attr169 = 5;
	public static final int attr170 = 20;
	public static final int attr171 = 17;
	public static final int attr172 = 3;
	public static final int attr173 = 1;
	public static final int attr174 = 6;
	public static final int attr175 = 3;
	public static final int attr176 = 6;
	public static final int attr177 = 21;
	public static final int attr178 = 0;
	public static final int attr179 = 18;
	public static final int attr180 = 7;
	public static final int attr181 = 4;
	public static final int attr182 = 7;
	public static final int attr183 = 22;
	/**
	 * attr186, attr187 and attr188 all hold 0. Case labels in one switch statement must differ, so
	 * these three names cannot all appear as labels in the same switch.
	 */
	public static final int attr184 = 1;
	public static final int attr185 = 19;
	public static final int attr186 = 0;
	public static final int attr187 = 0;
	public static final int attr188 = 0;
	public static final int attr189 = 8;
	public static final int attr190 = 5;
	public static final int attr191 = 8;
	public static final int attr192 = 23;
	public static final int attr193 = 2;
	public static final int attr194 = 20;
	public static final int attr195 = 1;
	public static final int attr196 = 1;
	public static final int attr197 = 9;
	public static final int attr198 = 6;
	public static final int attr199 = 9;
	public static final int attr200 = 24;
	public static final int attr201 = 21;
	public static final int attr202 = 2;
	public static final int attr203 = 2;
	public static final int attr204 = 7;
	public static final int attr205 = 25;
	public static final int attr206 = 22;
	public static final int attr207 = 0;
	public static final int attr208 = 3;
	public static final int attr209 = 0;
	public static final int attr210 = 8;
	public static final int attr211 = 26;
	public static final int attr212 = 0;
	public static final int attr213 = 23;
	public static final int attr214 = 1;
	public static final int attr215 = 4;
	public static final int attr216 = 1;
	public static final int attr217 = 9;
	public static final int attr218 = 27;
	public static final int attr219 = 1;
	public static final int attr220 = 24;
	public static final int attr221 = 3;
	public static final int attr222 = 5;
	public static final int attr223 = 2;
	public static final int attr224 = 28;
	public static final int attr225 = 2;
	public static final int attr226 = 25;
	public static final int attr227 = 4;
	public static final int attr228 = 6;
	public static final int attr229 = 3;
	public static final int attr230 = 0;
	public static final int attr231 = 29;
	public static final int attr232 = 3;
	public static final int attr233 = 26;
	public static final int attr234 = 5;
	public static final int attr235 = 4;
	public static final int attr236 = 1;
	public static final int attr237 = 2;
	public static final int attr238 = 30;
	public static final int attr239 = 4;
	public static final int attr240 = 6;
	public static final int attr241 = 0;
	public static final int attr242 = 5;
	public static final int attr243 = 2;
	public static final int attr244 = 3;
	public static final int attr245 = 31;
	public static final int attr246 = 5;
	public static final int attr247 = 1;
	public static final int attr248 = 7;
	public static final int attr249 = 1;
	public static final int attr250 = 6;
	public static final int attr251 = 3;
	public static final int attr252 = 4;
	public static final int attr253 = 0;
	public static final int attr254 = 32;
	public static final int attr255 = 6;
	public static final int attr256 = 2;
	public static final int attr257 = 8;
	public static final int attr258 = 2;
	public static final int attr259 = 7;
	public static final int attr260 = 4;
	public static final int attr261 = 5;
	public static final int attr262 = 33;
	public static final int attr263 = 7;
	public static final int attr264 = 3;
	public static final int attr265 = 9;
	public static final int attr266 = 3;
	public static final int attr267 = 11;
	public static final int attr268 = 6;
	public static final int attr269 = 34;
	public static final int attr270 = 8;
	public static final int attr271 = 0;
	public static final int attr272 = 4;
	public static final int attr273 = 10;
	public static final int attr274 = 4;
	public static final int attr275 = 12;
	public static final int attr276 = 0;
	public static final int attr277 = 35;
	public static final int attr278 = 1;
	public static final int attr279 = 5;
	public static final int attr280 = 11;
	public static final int attr281 = 5;
	public static final int attr282 = 1;
	/**
	 * attr283 and attr284 both hold 0, as attr276 does a few lines above.
	 */
	public static final int attr283 = 0;
	public static final int attr284 = 0;
	public static final int attr285 = 36;
	public static final int attr286 = 2;
	public static final int attr287 = 6;
	public static final int attr288 = 12;
	public static final int attr289 = 6;
	public static final int attr290 = 0;
	public static final int attr291 = 2;
	public static final int attr292 = 2;
	public static final int attr293 = 1;
	public static final int attr294 = 37;
	public static final int attr295 = 3;
	public static final int attr296 = 7;
	public static final int attr297 = 13;
	public static final int attr298 = 7;
	public static final int attr299 = 1;
	public static final int attr300 = 3;
	public static final int attr301 = 3;
	public static final int attr302 = 2;
	public static final int attr303 = 38;
	public static final int attr304 = 4;
	public static final int attr305 = 8;
	public static final int attr306 = 14;
	public static final int attr307 = 8;
	public static final int attr308 = 2;
	public static final int attr309 = 4;
	public static final int attr310 = 4;
	public static final int attr311 = 3;
	public static final int attr312 = 39;
	public static final int attr313 = 5;
	public static final int attr314 = 9;
	public static final int attr315 = 15;
	public static final int attr316 = 9;
	public static final int attr317 = 3;
	public static final int attr318 = 5;
	public static final int attr319 = 5;
	public static final int attr320 = 4;
	public static final int attr321 = 40;
	public static final int attr322 = 6;
	public static final int attr323 = 16;
	public static final int attr324 = 0;
	public static final int attr325 = 10;
	public static final int attr326 = 4;
	public static final int attr327 = 6;
	public static final int attr328 = 6;
	public static final int attr329 = 5;
	public static final int attr330 = 41;
	public static final int attr331 = 7;
	public static final int attr332 = 17;
	public static final int attr333 = 1;
	public static final int attr334 = 11;
	public static final int attr335 = 6;
	public static final int attr336 = 7;
	public static final int attr337 = 7;
	public static final int attr338 = 6;
	public static final int attr339 = 42;
	public static final int attr340 = 8;
	public static final int attr341 = 0;
	public static final int attr342 = 18;
	public static final int attr343 = 12;
	public static final int attr344 = 7;
	public static final int attr345 = 8;
	public static final int attr346 = 8;
	public static final int attr347 = 7;
	public static final int attr348 = 43;
	public static final int attr349 = 1;
	public static final int attr350 = 19;
	public static final int attr351 = 13;
	public static final int attr352 = 8;
	public static final int attr353 = 9;
	public static final int attr354 = 9;
	public static final int attr355 = 8;
	public static final int attr356 = 44;
	public static final int attr357 = 2;
	public static final int attr358 = 20;
	public static final int attr359 = 0;
	public static final int attr360 = 14;
	public static final int attr361 = 9;
	public static final int attr362 = 10;
	public static final int attr363 = 10;
	public static final int attr364 = 9;
	public static final int attr365 = 45;
	public static final int attr366 = 0;
	public static final int attr367 = 21;
	public static final int attr368 = 15;
	public static final int attr369 = 10;
	public static final int attr370 = 11;
	public static final int attr371 = 11;
	public static final int attr372 = 10;
	public static final int attr373 = 46;
	public static final int attr374 = 1;
	public static final int attr375 = 0;
	public static final int attr376 = 22;
	public static final int attr377 = 16;
	public static final int attr378 = 12;
	public static final int attr379 = 12;
	public static final int attr380 = 12;
	public static final int attr381 = 47;
	public static final int attr382 = 2;
	public static final int attr383 = 1;
	public static final int attr384 = 23;
	public static final int attr385 = 19;
	public static final int attr386 = 13;
	public static final int attr387 = 13;
	public static final int attr388 = 14;
	public static final int attr389 = 48;
	public static final int attr390 = 2;
	public static final int attr391 = 24;
	public static final int attr392 = 20;
	public static final int attr393 = 14;
	public static final int attr394 = 14;
	/**
	 * attr395 is the last int constant and holds 49. The arrays follow it.
	 */
	public static final int attr395 = 49;
	/**
	 * The arrays are not constant variables, so they are created when AttrIds is initialized, and
	 * reading any array field triggers that initialization. The final modifier fixes only the
	 * reference. Any code that reads the field can still overwrite its elements, and every reader
	 * sees the change because they all share this one array. styleable1 has 29 entries, so valid
	 * positions run from 0 to 28, and its entries ascend.
	 */
	public static final int[] styleable1 = {
		2130968719,
		2130968727,
		2130968728,
		2130968993,
		2130968994,
		2130968995,
		2130968996,
		2130968997,
		2130968998,
		2130969042,
		2130969079,
		2130969080,
		2130969123,
		2130969272,
		2130969280,
		2130969286,
		2130969287,
		2130969291,
		2130969311,
		2130969336,
		2130969469,
		2130969640,
		2130969716,
		2130969737,
		2130969738,
		2130969894,
		2130969898,
		2130970047,
		2130970061
	};
	/**
	 * styleable2 holds one entry, so only position 0 is valid. The same value opens styleable44,
	 * styleable69 and styleable102.
	 */
	public static final int[] styleable2 = {
		16842931
	};
	/**
	 * styleable3 holds a single value, which also appears in styleable27, styleable39,
	 * styleable133 and styleable136, among others.
	 */
	public static final int[] styleable3 = {
		16843071
	};
	/**
	 * The empty initializer yields an array of length 0, not null. A loop over styleable4 runs no
	 * times, and reading position 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleable4 = {
	};
	/**
	 * Five of the six entries in styleable5 also occur in styleable1; 2130968907 is the one that
	 * does not. The shared values sit at different positions in the two arrays. For example,
	 * 2130969272 is at position 3 here but at position 13 in styleable1.
	 */
	public static final int[] styleable5 = {
		2130968719,
		2130968727,
		2130968907,
		2130969272,
		2130969898,
		2130970061
	};
	public static final int[] styleable6 = {
		2130969157,
		2130969318
	};
	/**
	 * styleable7 has 8 entries. Its one value near 16.8 million sits at position 0, ahead of the
	 * seven values above 2.13 billion, so the larger values occupy positions 1 to 7.
	 */
	public static final int[] styleable7 = {
		16842994,
		2130968796,
		2130968799,
		2130969457,
		2130969458,
		2130969635,
		2130969820,
		2130969828
	};
	/**
	 * styleable8 holds the same six values in the same order as styleable124, but the two are
	 * separate array objects. The == operator between them gives false, while
	 * java.util.Arrays.equals gives true, and writing to one leaves the other unchanged.
	 */
	public static final int[] styleable8 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] styleable9 = {
		16842960,
		16843161
	};
	/**
	 * styleable10 has 4 entries. Its first value, 16843161, is also the second entry of styleable9
	 * and the only entry of styleable125.
	 */
	public static final int[] styleable10 = {
		16843161,
		16843849,
		16843850,
		16843851
	};
	public static final int[] styleable11 = {
		16842964,
		16843919,
		16844096,
		2130969123,
		2130969158,
		2130969446,
		2130969447,
		2130969448,
		2130969874
	};
	public static final int[] styleable12 = {
		2130969865,
		2130969866,
		2130969870,
		2130969871
	};
	public static final int[] styleable13 = {
		2130969441,
		2130969442,
		2130969443
	};
	/**
	 * styleable14 is zero-length, like styleable4. The two are distinct objects, so an identity
	 * check between them is false even though both are empty.
	 */
	public static final int[] styleable14 = {
	};
	public static final int[] styleable15 = {
		16843033,
		2130969852,
		2130970044,
		2130970045
	};
	public static final int[] styleable16 = {
		16843074,
		2130970038,
		2130970039,
		2130970040
	};
	public static final int[] styleable17 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * styleable18 has 22 entries at positions 0 to 21. Only position 0 holds a value below 2.13
	 * billion.
	 */
	public static final int[] styleable18 = {
		16842804,
		2130968711,
		2130968712,
		2130968713,
		2130968714,
		2130968715,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969106,
		2130969107,
		2130969108,
		2130969109,
		2130969127,
		2130969199,
		2130969235,
		2130969244,
		2130969365,
		2130969450,
		2130969949,
		2130970004
	};
	/**
	 * styleable19 has 127 entries at positions 0 to 126, the longest array in the class. The two
	 * smaller values sit at positions 0 and 1, and the larger ones fill positions 2 to 126.
	 */
	public static final int[] styleable19 = {
		16842839,
		16842926,
		2130968638,
		2130968639,
		2130968640,
		2130968641,
		2130968642,
		2130968643,
		2130968644,
		2130968645,
		2130968646,
		2130968647,
		2130968648,
		2130968649,
		2130968650,
		2130968652,
		2130968653,
		2130968654,
		2130968655,
		2130968656,
		2130968657,
		2130968658,
		2130968659,
		2130968660,
		2130968661,
		2130968662,
		2130968663,
		2130968664,
		2130968665,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130968676,
		2130968680,
		2130968681,
		2130968682,
		2130968683,
		2130968709,
		2130968769,
		2130968788,
		2130968789,
		2130968790,
		2130968791,
		2130968792,
		2130968801,
		2130968802,
		2130968850,
		2130968861,
		2130968920,
		2130968921,
		2130968922,
		2130968924,
		2130968925,
		2130968926,
		2130968927,
		2130968952,
		2130968954,
		2130968976,
		2130969008,
		2130969066,
		2130969071,
		2130969072,
		2130969082,
		2130969087,
		2130969114,
		2130969115,
		2130969119,
		2130969120,
		2130969122,
		2130969286,
		2130969305,
		2130969453,
		2130969454,
		2130969455,
		2130969456,
		2130969459,
		2130969460,
		2130969461,
		2130969462,
		2130969463,
		2130969464,
		2130969465,
		2130969466,
		2130969467,
		2130969676,
		2130969677,
		2130969678,
		2130969715,
		2130969717,
		2130969746,
		2130969748,
		2130969749,
		2130969750,
		2130969781,
		2130969786,
		2130969788,
		2130969789,
		2130969839,
		2130969840,
		2130969911,
		2130969972,
		2130969974,
		2130969975,
		2130969976,
		2130969978,
		2130969979,
		2130969980,
		2130969981,
		2130969992,
		2130969993,
		2130970064,
		2130970065,
		2130970068,
		2130970069,
		2130970119,
		2130970134,
		2130970135,
		2130970136,
		2130970137,
		2130970138,
		2130970139,
		2130970140,
		2130970141,
		2130970142,
		2130970143
	};
	public static final int[] styleable20 = {
		2130968707,
		2130968720,
		2130968732,
		2130968733,
		2130968734,
		2130968735,
		2130968736,
		2130968738,
		2130968739,
		2130968740,
		2130968741,
		2130968742,
		2130968743,
		2130968744,
		2130968745,
		2130968746,
		2130968747,
		2130968748,
		2130969288,
		2130969289,
		2130969364,
		2130969560,
		2130969564,
		2130969652,
		2130969654,
		2130970117,
		2130970118
	};
	/**
	 * styleable21 has 10 entries at positions 0 to 9. Position 0 holds the only smaller value.
	 */
	public static final int[] styleable21 = {
		16843065,
		2130969277,
		2130969312,
		2130969317,
		2130969578,
		2130969811,
		2130969813,
		2130970077,
		2130970080,
		2130970087
	};
	public static final int[] styleable22 = {
		2130968678,
		2130968729,
		2130969123,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969281,
		2130969571,
		2130969639,
		2130969668,
		2130969670,
		2130969671,
		2130969760
	};
	public static final int[] styleable23 = {
		16843072,
		2130968983,
		2130969330,
		2130969794,
		2130969802
	};
	/**
	 * styleable24 has 24 entries. Its first three values are the smaller ones, and 2130969794 and
	 * 2130969802 sit next to each other near the end, at positions 21 and 22.
	 */
	public static final int[] styleable24 = {
		16843039,
		16843040,
		16843840,
		2130968729,
		2130968755,
		2130968756,
		2130968757,
		2130968758,
		2130968759,
		2130968761,
		2130968762,
		2130968763,
		2130968764,
		2130969254,
		2130969499,
		2130969500,
		2130969501,
		2130969668,
		2130969670,
		2130969671,
		2130969675,
		2130969794,
		2130969802,
		2130969807
	};
	/**
	 * styleable25 is a one-entry array, so any position other than 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleable25 = {
		2130968687
	};
	public static final int[] styleable26 = {
		2130969745,
		2130969805
	};
	public static final int[] styleable27 = {
		16843071,
		16843072,
		2130968817,
		2130968818,
		2130968819,
		2130968823,
		2130968824,
		2130968827,
		2130968999,
		2130969000,
		2130969002,
		2130969003,
		2130969005
	};
	public static final int[] styleable28 = {
		2130968829,
		2130968830,
		2130968831,
		2130968832,
		2130968833,
		2130968834,
		2130968835,
		2130968836,
		2130968837,
		2130968838,
		2130968839
	};
	public static final int[] styleable29 = {
		16843016,
		2130968847,
		2130968848,
		2130968849
	};
	/**
	 * styleable30 has 42 entries. Positions 0 to 6 hold the seven values below 2.13 billion, and
	 * positions 7 to 41 hold the rest.
	 */
	public static final int[] styleable30 = {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968853,
		2130968854,
		2130968858,
		2130968859,
		2130968862,
		2130968863,
		2130968864,
		2130968866,
		2130968867,
		2130968868,
		2130968869,
		2130968870,
		2130968871,
		2130968872,
		2130968877,
		2130968878,
		2130968879,
		2130968881,
		2130968900,
		2130968901,
		2130968902,
		2130968903,
		2130968904,
		2130968905,
		2130968906,
		2130969141,
		2130969278,
		2130969292,
		2130969297,
		2130969763,
		2130969794,
		2130969802,
		2130969816,
		2130969994,
		2130970010
	};
	public static final int[] styleable31 = {
		2130968852,
		2130968873,
		2130968874,
		2130968875,
		2130969791,
		2130969829,
		2130969831
	};
	public static final int[] styleable32 = {
		2130969313,
		2130969315,
		2130969316
	};
	public static final int[] styleable33 = {
		2130968896,
		2130968899
	};
	public static final int[] styleable34 = {
		2130968897,
		2130969537,
		2130969792
	};
	public static final int[] styleable35 = {
		2130968911,
		2130968912,
		2130968913,
		2130969006,
		2130969160,
		2130969161,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969175,
		2130969246,
		2130969563,
		2130969775,
		2130969777,
		2130969875,
		2130970047,
		2130970049,
		2130970050,
		2130970057,
		2130970060,
		2130970063
	};
	public static final int[] styleable36 = {
		2130969379,
		2130969380
	};
	public static final int[] styleable37 = {
		16843173,
		16843551,
		16844359,
		2130968688,
		2130969360
	};
	public static final int[] styleable38 = {
		16843015,
		2130968793,
		2130968804,
		2130968805
	};
	/**
	 * styleable39 has 124 entries. Positions 0 to 26 hold its 27 smaller values, and positions 27
	 * to 123 hold the larger ones.
	 */
	public static final int[] styleable39 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968693,
		2130968696,
		2130968750,
		2130968751,
		2130968752,
		2130968845,
		2130968988,
		2130968989,
		2130969100,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969268,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969390,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969400,
		2130969401,
		2130969402,
		2130969403,
		2130969404,
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410,
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969415,
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969420,
		2130969421,
		2130969422,
		2130969423,
		2130969424,
		2130969425,
		2130969426,
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969433,
		2130969434,
		2130969435,
		2130969436,
		2130969439,
		2130969444,
		2130969629,
		2130969630,
		2130969684,
		2130969696,
		2130969708,
		2130969740,
		2130969741,
		2130969742,
		2130970090,
		2130970092,
		2130970094,
		2130970124
	};
	/**
	 * styleable40 has 115 entries and shares many values with styleable39, but its positions do
	 * not line up with that array. Position 1 holds 16842965 here, while position 1 of styleable39
	 * holds 16842960.
	 */
	public static final int[] styleable40 = {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968750,
		2130968751,
		2130968752,
		2130968845,
		2130968888,
		2130968889,
		2130968890,
		2130968891,
		2130968892,
		2130968985,
		2130968988,
		2130968989,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969268,
		2130969373,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969390,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969400,
		2130969401,
		2130969402,
		2130969403,
		2130969404,
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410,
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969415,
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969420,
		2130969421,
		2130969422,
		2130969423,
		2130969424,
		2130969425,
		2130969426,
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969433,
		2130969434,
		2130969435,
		2130969436,
		2130969439,
		2130969440,
		2130969444
	};
	public static final int[] styleable41 = {
		2130968991,
		2130969701
	};
	/**
	 * styleable42 has 123 entries. It inserts 16843189 and 16843190 at positions 13 and 14, so
	 * position 13 holds 16843189 here, while the same position in styleable39 holds 16843551.
	 */
	public static final int[] styleable42 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968693,
		2130968696,
		2130968750,
		2130968751,
		2130968752,
		2130968845,
		2130968984,
		2130968988,
		2130968989,
		2130969064,
		2130969100,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969268,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969390,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969400,
		2130969401,
		2130969402,
		2130969403,
		2130969404,
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410,
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969415,
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969420,
		2130969421,
		2130969423,
		2130969424,
		2130969425,
		2130969426,
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969433,
		2130969434,
		2130969435,
		2130969436,
		2130969439,
		2130969444,
		2130969629,
		2130969630,
		2130969684,
		2130969696,
		2130969708,
		2130969742,
		2130969863,
		2130970092,
		2130970094
	};
	/**
	 * styleable43 has 2 entries, so valid positions are 0 and 1.
	 */
	public static final int[] styleable43 = {
		2130969359,
		2130969873
	};
	public static final int[] styleable44 = {
		16842931,
		2130969376,
		2130969377,
		2130969378,
		2130969427,
		2130969437,
		2130969438
	};
	public static final int[] styleable45 = {
		2130968706,
		2130969036,
		2130969037,
		2130969038,
		2130969039,
		2130969040,
		2130969041,
		2130969043,
		2130969044,
		2130969045,
		2130969573
	};
	public static final int[] styleable46 = {
		2130968704,
		2130968705,
		2130968749,
		2130968919,
		2130969105,
		2130969253,
		2130969838,
		2130970016
	};
	/**
	 * styleable47 holds only 2130969123. That value also appears in styleable1, styleable11,
	 * styleable22, styleable48, styleable50 and others, and changing it here does not change those
	 * arrays.
	 */
	public static final int[] styleable47 = {
		2130969123
	};
	public static final int[] styleable48 = {
		2130968910,
		2130969123,
		2130969168,
		2130969169,
		2130969278,
		2130969816,
		2130969821
	};
	public static final int[] styleable49 = {
		2130968753,
		2130968754
	};
	/**
	 * styleable50 has 17 entries at positions 0 to 16. 2130969794 and 2130969802 sit next to each
	 * other at positions 13 and 14.
	 */
	public static final int[] styleable50 = {
		16842766,
		2130968729,
		2130968730,
		2130968768,
		2130969123,
		2130969141,
		2130969183,
		2130969184,
		2130969278,
		2130969290,
		2130969562,
		2130969735,
		2130969763,
		2130969794,
		2130969802,
		2130969816,
		2130970111
	};
	public static final int[] styleable51 = {
		2130968753
	};
	public static final int[] styleable52 = {
		2130969347,
		2130969451
	};
	public static final int[] styleable53 = {
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242
	};
	public static final int[] styleable54 = {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969234,
		2130969243,
		2130969244,
		2130969245,
		2130970099
	};
	public static final int[] styleable55 = {
		16843017,
		16843264,
		2130969248
	};
	public static final int[] styleable56 = {
		16842755,
		16842960,
		16842961
	};
	/**
	 * styleable57 is styleable56 without its middle value. 16842961 therefore sits at position 2
	 * in styleable56 but at position 1 here.
	 */
	public static final int[] styleable57 = {
		16842755,
		16842961
	};
	public static final int[] styleable58 = {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] styleable59 = {
		16843173,
		16844052
	};
	public static final int[] styleable60 = {
		2130968690,
		2130968765,
		2130968787,
		2130969007,
		2130969030,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969665,
		2130969765,
		2130969766,
		2130969768,
		2130970126
	};
	public static final int[] styleable61 = {
		2130969499,
		2130969500,
		2130969501,
		2130969668,
		2130969670,
		2130969671,
		2130969673,
		2130969675
	};
	/**
	 * styleable62 has 19 entries at positions 0 to 18. Its first ten values are the smaller ones.
	 */
	public static final int[] styleable62 = {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969035,
		2130969252,
		2130969629,
		2130969631,
		2130970090,
		2130970092,
		2130970094
	};
	/**
	 * styleable63 has 21 entries and matches styleable65 through position 15. Position 16 holds
	 * 2130970128 here but 2130970127 in styleable65.
	 */
	public static final int[] styleable63 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969035,
		2130969252,
		2130969629,
		2130969631,
		2130970092,
		2130970094,
		2130970128,
		2130970129,
		2130970130,
		2130970131,
		2130970132
	};
	public static final int[] styleable64 = {
		2130969035,
		2130969100,
		2130969252,
		2130969357,
		2130969631,
		2130969684,
		2130969690,
		2130969691,
		2130969692,
		2130969693,
		2130969832,
		2130970092
	};
	/**
	 * styleable65 has 21 entries. Its tail runs 2130970127 to 2130970131, one lower at each
	 * position than the tail of styleable63, so the two arrays cannot stand in for each other.
	 */
	public static final int[] styleable65 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969035,
		2130969252,
		2130969629,
		2130969631,
		2130970092,
		2130970094,
		2130970127,
		2130970128,
		2130970129,
		2130970130,
		2130970131
	};
	public static final int[] styleable66 = {
		2130969252,
		2130969631,
		2130969632,
		2130969633,
		2130969655,
		2130969657,
		2130969658,
		2130970096,
		2130970097,
		2130970098,
		2130970121,
		2130970122,
		2130970123
	};
	/**
	 * styleable67 has 76 entries at positions 0 to 75. The first nine values are the smaller ones.
	 */
	public static final int[] styleable67 = {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968750,
		2130968751,
		2130968752,
		2130968845,
		2130968988,
		2130968989,
		2130969268,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969390,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969400,
		2130969401,
		2130969402,
		2130969403,
		2130969404,
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410,
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969420,
		2130969421,
		2130969422,
		2130969423,
		2130969424,
		2130969425,
		2130969426,
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969433,
		2130969434,
		2130969435,
		2130969436,
		2130969439,
		2130969444,
		2130969561,
		2130969567,
		2130969577,
		2130969582
	};
	/**
	 * styleable68 has 9 entries. Positions 0 to 4 hold values below 2.13 billion, and positions 5
	 * to 8 hold the larger ones.
	 */
	public static final int[] styleable68 = {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969080,
		2130969085,
		2130969569,
		2130969814
	};
	public static final int[] styleable69 = {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] styleable70 = {
		2130969310,
		2130969314,
		2130970086
	};
	public static final int[] styleable71 = {
		16843436,
		16843437
	};
	public static final int[] styleable72 = {
		2130968722,
		2130968723,
		2130968724,
		2130968725,
		2130968729
	};
	public static final int[] styleable73 = {
		2130969509,
		2130969510,
		2130969511,
		2130969512,
		2130969513,
		2130969514
	};
	public static final int[] styleable74 = {
		16843296,
		16843916,
		2130969113,
		2130969824,
		2130969825,
		2130969826,
		2130969827
	};
	public static final int[] styleable75 = {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968729,
		2130968730,
		2130969016,
		2130969123,
		2130969291,
		2130969293,
		2130969294,
		2130969295,
		2130969298,
		2130969299,
		2130969763,
		2130969794,
		2130969802,
		2130969886,
		2130969887,
		2130970062
	};
	public static final int[] styleable76 = {
		16842766,
		2130968851,
		2130969791,
		2130969831
	};
	/**
	 * styleable77 has 11 entries. Position 10 holds 2130970152, which is still below
	 * Integer.MAX_VALUE (2147483647) by 16513495. An entry above that bound would need a long
	 * literal and would not compile into an int array.
	 */
	public static final int[] styleable77 = {
		16843277,
		2130968729,
		2130969050,
		2130969051,
		2130969052,
		2130969053,
		2130969646,
		2130969747,
		2130970150,
		2130970151,
		2130970152
	};
	public static final int[] styleable78 = {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969328,
		2130969340,
		2130969341,
		2130969348,
		2130969349,
		2130969354
	};
	public static final int[] styleable79 = {
		16843237,
		2130968820,
		2130968853,
		2130968855,
		2130968856,
		2130968857,
		2130968858,
		2130969763,
		2130969794,
		2130969802,
		2130969867,
		2130969886,
		2130969887
	};
	public static final int[] styleable80 = {
		16843015,
		2130968793,
		2130968795,
		2130968797,
		2130968798,
		2130968804,
		2130968840,
		2130968860,
		2130969146,
		2130969153,
		2130970113
	};
	public static final int[] styleable81 = {
		2130969868,
		2130969869
	};
	public static final int[] styleable82 = {
		2130969081,
		2130969083,
		2130969084,
		2130969086,
		2130969366
	};
	public static final int[] styleable83 = {
		2130968804,
		2130970113
	};
	/**
	 * styleable84 holds exactly 2130969794 and 2130969802. Those two values also sit side by side
	 * in styleable23, styleable24, styleable50 and other arrays, each a separate copy.
	 */
	public static final int[] styleable84 = {
		2130969794,
		2130969802
	};
	public static final int[] styleable85 = {
		2130970021,
		2130970022,
		2130970023,
		2130970024,
		2130970081,
		2130970082,
		2130970083
	};
	public static final int[] styleable86 = {
		16843958,
		16844159,
		2130969450
	};
	/**
	 * styleable87 differs from styleable86 only at position 0, where it holds 16842804 instead of
	 * 16843958. Positions 1 and 2 hold the same values in both arrays.
	 */
	public static final int[] styleable87 = {
		16842804,
		16844159,
		2130969450
	};
	public static final int[] styleable88 = {
		2130968729,
		2130968898,
		2130969358
	};
	public static final int[] styleable89 = {
		2130969470,
		2130969472,
		2130969639,
		2130969895,
		2130970048
	};
	public static final int[] styleable90 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * styleable91 has 23 entries. Positions 0 to 12 hold the thirteen smaller values, and
	 * positions 13 to 22 hold the larger ones.
	 */
	public static final int[] styleable91 = {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968651,
		2130968671,
		2130968673,
		2130968689,
		2130968992,
		2130969298,
		2130969299,
		2130969653,
		2130969812,
		2130970071
	};
	public static final int[] styleable92 = {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969734,
		2130969888
	};
	public static final int[] styleable93 = {
		2130969583,
		2130969584,
		2130969585,
		2130969586,
		2130969587,
		2130969588
	};
	public static final int[] styleable94 = {
		2130968693,
		2130968696,
		2130969100,
		2130969628,
		2130969630,
		2130969684,
		2130969740,
		2130969741,
		2130969742,
		2130970092
	};
	public static final int[] styleable95 = {
		2130969656,
		2130969659
	};
	public static final int[] styleable96 = {
		2130968701,
		2130969032,
		2130969373,
		2130969589,
		2130969629,
		2130969817
	};
	public static final int[] styleable97 = {
		2130969055,
		2130969374
	};
	public static final int[] styleable98 = {
		2130969946,
		2130969947,
		2130969948
	};
	public static final int[] styleable99 = {
		16843093,
		16843097,
		16843173,
		2130969498,
		2130969794
	};
	public static final int[] styleable100 = {
		2130968674,
		2130968729,
		2130969123,
		2130969326,
		2130969327,
		2130969332,
		2130969333,
		2130969337,
		2130969338,
		2130969339,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969363,
		2130969570
	};
	public static final int[] styleable101 = {
		2130969271,
		2130969335,
		2130969572,
		2130969668,
		2130969673,
		2130969675,
		2130969794,
		2130969802
	};
	/**
	 * styleable102 has 36 entries at positions 0 to 35. The first four values are the smaller
	 * ones.
	 */
	public static final int[] styleable102 = {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968771,
		2130969083,
		2130969084,
		2130969111,
		2130969123,
		2130969271,
		2130969327,
		2130969329,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969350,
		2130969352,
		2130969354,
		2130969355,
		2130969570,
		2130969794,
		2130969802,
		2130969889,
		2130969890,
		2130969891,
		2130969892,
		2130970072
	};
	public static final int[] styleable103 = {
		2130968895,
		2130969944
	};
	public static final int[] styleable104 = {
		2130968708,
		2130969097,
		2130969098,
		2130969099,
		2130969449,
		2130969556,
		2130969566,
		2130969634,
		2130969644,
		2130969661,
		2130969764,
		2130969847,
		2130969848,
		2130969849,
		2130969850,
		2130969851,
		2130970073,
		2130970074,
		2130970075
	};
	public static final int[] styleable105 = {
		16843126,
		16843465,
		2130969664
	};
	public static final int[] styleable106 = {
		2130969864
	};
	public static final int[] styleable107 = {
		16842972,
		16843551,
		2130969415,
		2130969629,
		2130970124
	};
	public static final int[] styleable108 = {
		2130969537
	};
	public static final int[] styleable109 = {
		2130969579,
		2130970116
	};
	public static final int[] styleable110 = {
		2130969667,
		2130969674
	};
	public static final int[] styleable111 = {
		16842948,
		16842987,
		16842993,
		2130969185,
		2130969186,
		2130969187,
		2130969188,
		2130969189,
		2130969375,
		2130969762,
		2130969837,
		2130969853
	};
	public static final int[] styleable112 = {
		2130969320
	};
	public static final int[] styleable113 = {
		2130968760
	};
	public static final int[] styleable114 = {
		16842804,
		16843087,
		16843088,
		2130968729,
		2130969056,
		2130969058,
		2130969123,
		2130969247,
		2130969279,
		2130969639,
		2130969886,
		2130969887,
		2130970046
	};
	/**
	 * styleable115 has 29 entries. Positions 0 to 6 hold the smaller values, and positions 7 to 28
	 * hold the larger ones.
	 */
	public static final int[] styleable115 = {
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968694,
		2130968695,
		2130968710,
		2130968718,
		2130968729,
		2130968900,
		2130968981,
		2130969057,
		2130969255,
		2130969271,
		2130969279,
		2130969300,
		2130969372,
		2130969743,
		2130969744,
		2130969778,
		2130969779,
		2130969780,
		2130969893,
		2130969902,
		2130970112,
		2130970125
	};
	public static final int[] styleable116 = {
		2130969011,
		2130969012,
		2130969013,
		2130969014,
		2130969015,
		2130969017,
		2130969018,
		2130969019,
		2130969020,
		2130969021
	};
	public static final int[] styleable117 = {
		2130968999,
		2130969000,
		2130969001,
		2130969002,
		2130969003,
		2130969004,
		2130969005,
		2130969794,
		2130969802,
		2130969886,
		2130969887
	};
	public static final int[] styleable118 = {
		16843039,
		16843040,
		16843840,
		2130968729,
		2130968755,
		2130969010,
		2130969794,
		2130969802
	};
	/**
	 * styleable119 has 30 entries at positions 0 to 29. The first five values are the smaller
	 * ones.
	 */
	public static final int[] styleable119 = {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969269,
		2130969270,
		2130969361,
		2130969362,
		2130969580,
		2130970018,
		2130970019,
		2130970020,
		2130970027,
		2130970028,
		2130970029,
		2130970033,
		2130970034,
		2130970035,
		2130970036,
		2130970037,
		2130970041,
		2130970042,
		2130970043,
		2130970077,
		2130970078,
		2130970079,
		2130970084,
		2130970085,
		2130970086
	};
	public static final int[] styleable120 = {
		2130969834,
		2130969835,
		2130969836
	};
	public static final int[] styleable121 = {
		16843039,
		2130968672,
		2130968697,
		2130968726,
		2130968729,
		2130968730,
		2130969123,
		2130969557,
		2130969794,
		2130969802
	};
	public static final int[] styleable122 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969716
	};
	public static final int[] styleable123 = {
		16842960,
		2130968990
	};
	/**
	 * styleable124 has the same contents as styleable8 but is its own array object, so an edit to
	 * either one is not seen through the other.
	 */
	public static final int[] styleable124 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * styleable125 holds only 16843161, the same value found at position 1 of styleable9 and at
	 * position 0 of styleable10.
	 */
	public static final int[] styleable125 = {
		16843161
	};
	public static final int[] styleable126 = {
		2130969059
	};
	public static final int[] styleable127 = {
		16843044,
		16843045,
		16843074,
		2130969819,
		2130969846,
		2130969907,
		2130969908,
		2130969912,
		2130970030,
		2130970031,
		2130970032,
		2130970076,
		2130970088,
		2130970089
	};
	/**
	 * styleable128 holds only 2130970113. That value is also the last entry of styleable80 and
	 * styleable83.
	 */
	public static final int[] styleable128 = {
		2130970113
	};
	public static final int[] styleable129 = {
		16842754,
		16842994,
		16843087
	};
	/**
	 * styleable130 has 27 entries at positions 0 to 26, all of them above 2.13 billion.
	 */
	public static final int[] styleable130 = {
		2130969915,
		2130969916,
		2130969917,
		2130969918,
		2130969919,
		2130969920,
		2130969921,
		2130969922,
		2130969923,
		2130969924,
		2130969925,
		2130969926,
		2130969927,
		2130969928,
		2130969929,
		2130969930,
		2130969931,
		2130969932,
		2130969933,
		2130969934,
		2130969935,
		2130969936,
		2130969938,
		2130969939,
		2130969941,
		2130969942,
		2130969943
	};
	public static final int[] styleable131 = {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969235,
		2130969244,
		2130969949,
		2130970004
	};
	public static final int[] styleable132 = {
		2130969999
	};
	/**
	 * styleable133 has 74 entries, so valid positions run from 0 to 73. The first seven values are
	 * the smaller ones.
	 */
	public static final int[] styleable133 = {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968776,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968782,
		2130968783,
		2130968784,
		2130968785,
		2130968786,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969033,
		2130969034,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969147,
		2130969148,
		2130969149,
		2130969150,
		2130969151,
		2130969152,
		2130969154,
		2130969155,
		2130969159,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969679,
		2130969680,
		2130969681,
		2130969682,
		2130969683,
		2130969698,
		2130969699,
		2130969700,
		2130969731,
		2130969732,
		2130969733,
		2130969794,
		2130969802,
		2130969856,
		2130969857,
		2130969858,
		2130969859,
		2130969860,
		2130969861,
		2130969862,
		2130969899,
		2130969900,
		2130969901
	};
	public static final int[] styleable134 = {
		16842804,
		2130969139,
		2130969140
	};
	/**
	 * styleable135 has 30 entries. Positions 0 and 1 hold the smaller values, and positions 2 to
	 * 29 hold the larger ones.
	 */
	public static final int[] styleable135 = {
		16842927,
		16843072,
		2130968794,
		2130968908,
		2130968909,
		2130968993,
		2130968994,
		2130968995,
		2130968996,
		2130968997,
		2130968998,
		2130969469,
		2130969471,
		2130969559,
		2130969570,
		2130969637,
		2130969638,
		2130969716,
		2130969894,
		2130969896,
		2130969897,
		2130970047,
		2130970051,
		2130970052,
		2130970053,
		2130970054,
		2130970055,
		2130970056,
		2130970058,
		2130970059
	};
	public static final int[] styleable136 = {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968729,
		2130969815
	};
	public static final int[] styleable137 = {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130970090
	};
	public static final int[] styleable138 = {
		16842960,
		2130968716,
		2130968986,
		2130968987,
		2130969117,
		2130969374,
		2130969626,
		2130969684,
		2130969854,
		2130970091,
		2130970093
	};
	public static final int[] styleable139 = {
		2130968990,
		2130969756,
		2130969757,
		2130969758,
		2130969759
	};
	public static final int[] styleable140 = {
		16842752,
		16842970,
		2130969669,
		2130969672,
		2130970015
	};
	public static final int[] styleable141 = {
		16842964,
		2130968729,
		2130968730
	};
	/**
	 * styleable142 is a one-entry array. Its value also opens styleable39, styleable40 and
	 * styleable67.
	 */
	public static final int[] styleable142 = {
		16842948
	};
	/**
	 * styleable143 is the last array, with three entries. Every array initializer in the class
	 * compiles into one static initializer, whose bytecode the JVM limits to 64 KB, so adding many
	 * more entries or arrays can make the class fail to compile.
	 */
	public static final int[] styleable143 = {
		16842960,
		16842994,
		16842995
	};
}
