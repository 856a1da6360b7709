/*
 * Groups fixed integer arrays with the positions of their entries, so code that indexes into an
 * array can use a named constant instead of a literal offset. Every array lists its values in
 * ascending order, and several share values or whole contents with one another, yet each is a
 * separate array object. Because an index constant is only a literal position, inserting, removing
 * or reordering an entry shifts the later positions, and the matching constants must then be
 * renumbered by hand; nothing here checks them.
 */
package resources;

/**
 * Attribute arrays and the offsets of their entries: each {@code *_INDEX_n} constant is the
 * position of an entry in the array with the same prefix.
 */
public final class StyleableIds {

  /**
   * Two entries with no index constants, so any reader of this array uses the literal positions 0
   * and 1.
   */
  public static final int[] ATTRS_TWO = {16843534, 2130969788};

  /**
   * Its six values also appear in ATTRS_TEN and ATTRS_TEN_COPY but not all at the same positions:
   * the value at index 3 here sits at index 5 there, so indexes 3 to 5 must not be used on those
   * arrays.
   */
  public static final int[] ATTRS_SIX = {16843247, 16843248, 16843249, 2130969078, 2130969904, 2130969905};
  public static final int ATTRS_SIX_INDEX_0 = 0;
  public static final int ATTRS_SIX_INDEX_1 = 1;
  public static final int ATTRS_SIX_INDEX_2 = 2;
  public static final int ATTRS_SIX_INDEX_3 = 3;
  public static final int ATTRS_SIX_INDEX_4 = 4;
  public static final int ATTRS_SIX_INDEX_5 = 5;

  /**
   * Twelve entries with index constants from 0 through 11; the last valid index is 11, one less
   * than the length.
   */
  public static final int[] ATTRS_TWELVE = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
      2130969067, 2130969068, 2130969069, 2130969073, 2130969643, 2130969718};
  public static final int ATTRS_TWELVE_INDEX_0 = 0;
  public static final int ATTRS_TWELVE_INDEX_1 = 1;
  public static final int ATTRS_TWELVE_INDEX_2 = 2;
  public static final int ATTRS_TWELVE_INDEX_3 = 3;
  public static final int ATTRS_TWELVE_INDEX_4 = 4;
  public static final int ATTRS_TWELVE_INDEX_5 = 5;
  public static final int ATTRS_TWELVE_INDEX_6 = 6;
  public static final int ATTRS_TWELVE_INDEX_7 = 7;
  public static final int ATTRS_TWELVE_INDEX_8 = 8;
  public static final int ATTRS_TWELVE_INDEX_9 = 9;
  public static final int ATTRS_TWELVE_INDEX_10 = 10;
  public static final int ATTRS_TWELVE_INDEX_11 = 11;

  /**
   * A single entry whose value is also the last entry of ATTRS_FIVE, found at index 4 there rather
   * than 0.
   */
  public static final int[] ATTRS_ONE = {2130970114};
  public static final int ATTRS_ONE_INDEX_0 = 0;

  /**
   * Its first four entries equal ATTRS_FOUR in the same order, so indexes 0 to 3 agree between the
   * two arrays; index 4 exists only here.
   */
  public static final int[] ATTRS_FIVE = {16842930, 16843256, 2130969143, 2130969144, 2130970114};
  public static final int ATTRS_FIVE_INDEX_0 = 0;
  public static final int ATTRS_FIVE_INDEX_1 = 1;
  public static final int ATTRS_FIVE_INDEX_2 = 2;
  public static final int ATTRS_FIVE_INDEX_3 = 3;
  public static final int ATTRS_FIVE_INDEX_4 = 4;

  public static final int[] ATTRS_FOUR = {16842930, 16843256, 2130969143, 2130969144};
  public static final int ATTRS_FOUR_INDEX_0 = 0;
  public static final int ATTRS_FOUR_INDEX_1 = 1;
  public static final int ATTRS_FOUR_INDEX_2 = 2;
  public static final int ATTRS_FOUR_INDEX_3 = 3;

  /**
   * The largest array: thirty-six ascending values with index constants 0 through 35. Its value at
   * index 3 is also the first entry of ATTRS_FOUR_SHARED and ATTRS_SEVEN.
   */
  public static final int[] ATTRS_THIRTY_SIX = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238,
      16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129,
      2130968684, 2130968686, 2130969060, 2130969063, 2130969128, 2130969130, 2130969249, 2130969291,
      2130969296, 2130969325, 2130969356, 2130969372, 2130969662, 2130969695, 2130969787, 2130969806,
      2130969830, 2130969903, 2130970047, 2130970133};
  public static final int ATTRS_THIRTY_SIX_INDEX_0 = 0;
  public static final int ATTRS_THIRTY_SIX_INDEX_1 = 1;
  public static final int ATTRS_THIRTY_SIX_INDEX_2 = 2;
  public static final int ATTRS_THIRTY_SIX_INDEX_3 = 3;
  public static final int ATTRS_THIRTY_SIX_INDEX_4 = 4;
  public static final int ATTRS_THIRTY_SIX_INDEX_5 = 5;
  public static final int ATTRS_THIRTY_SIX_INDEX_6 = 6;
  public static final int ATTRS_THIRTY_SIX_INDEX_7 = 7;
  public static final int ATTRS_THIRTY_SIX_INDEX_8 = 8;
  public static final int ATTRS_THIRTY_SIX_INDEX_9 = 9;
  public static final int ATTRS_THIRTY_SIX_INDEX_10 = 10;
  public static final int ATTRS_THIRTY_SIX_INDEX_11 = 11;
  public static final int ATTRS_THIRTY_SIX_INDEX_12 = 12;
  public static final int ATTRS_THIRTY_SIX_INDEX_13 = 13;
  public static final int ATTRS_THIRTY_SIX_INDEX_14 = 14;
  public static final int ATTRS_THIRTY_SIX_INDEX_15 = 15;
  public static final int ATTRS_THIRTY_SIX_INDEX_16 = 16;
  public static final int ATTRS_THIRTY_SIX_INDEX_17 = 17;
  public static final int ATTRS_THIRTY_SIX_INDEX_18 = 18;
  public static final int ATTRS_THIRTY_SIX_INDEX_19 = 19;
  public static final int ATTRS_THIRTY_SIX_INDEX_20 = 20;
  public static final int ATTRS_THIRTY_SIX_INDEX_21 = 21;
  public static final int ATTRS_THIRTY_SIX_INDEX_22 = 22;
  public static final int ATTRS_THIRTY_SIX_INDEX_23 = 23;
  public static final int ATTRS_THIRTY_SIX_INDEX_24 = 24;
  public static final int ATTRS_THIRTY_SIX_INDEX_25 = 25;
  public static final int ATTRS_THIRTY_SIX_INDEX_26 = 26;
  public static final int ATTRS_THIRTY_SIX_INDEX_27 = 27;
  public static final int ATTRS_THIRTY_SIX_INDEX_28 = 28;
  public static final int ATTRS_THIRTY_SIX_INDEX_29 = 29;
  public static final int ATTRS_THIRTY_SIX_INDEX_30 = 30;
  public static final int ATTRS_THIRTY_SIX_INDEX_31 = 31;
  public static final int ATTRS_THIRTY_SIX_INDEX_32 = 32;
  public static final int ATTRS_THIRTY_SIX_INDEX_33 = 33;
  public static final int ATTRS_THIRTY_SIX_INDEX_34 = 34;
  public static final int ATTRS_THIRTY_SIX_INDEX_35 = 35;

  /**
   * No index constants are declared for this array.
   */
  public static final int[] ATTRS_FOUR_SHARED = {16842994, 16843049, 16843050, 2130968685};

  /**
   * Same four values as ATTRS_FOUR_SHARED but a distinct array, so a reference comparison between
   * the two is false and writing to one leaves the other unchanged.
   */
  public static final int[] ATTRS_FOUR_SHARED_COPY = {16842994, 16843049, 16843050, 2130968685};

  /**
   * Only indexes 1 and 2 have constants; position 0 has none, so reading the first entry takes a
   * literal 0.
   */
  public static final int[] ATTRS_THREE = {16843239, 2130969319, 2130969663};
  public static final int ATTRS_THREE_INDEX_1 = 1;
  public static final int ATTRS_THREE_INDEX_2 = 2;

  /**
   * Constants cover only the last two positions, 2 and 3.
   */
  public static final int[] ATTRS_FOUR_ALT = {16843039, 16843040, 2130969561, 2130969567};
  public static final int ATTRS_FOUR_ALT_INDEX_2 = 2;
  public static final int ATTRS_FOUR_ALT_INDEX_3 = 3;

  /**
   * Seventeen values with no index constants at all.
   */
  public static final int[] ATTRS_SEVENTEEN = {2130968846, 2130969070, 2130969116, 2130969121, 2130969720,
      2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
      2130969729, 2130969785, 2130969909, 2130969910};

  /**
   * Index constants run from 1 to 6; position 0, whose value is shared with ATTRS_FOUR_SHARED, has
   * none.
   */
  public static final int[] ATTRS_SEVEN = {16842994, 16843062, 2130968679, 2130969575, 2130969784, 2130969818,
      2130970109};
  public static final int ATTRS_SEVEN_INDEX_1 = 1;
  public static final int ATTRS_SEVEN_INDEX_2 = 2;
  public static final int ATTRS_SEVEN_INDEX_3 = 3;
  public static final int ATTRS_SEVEN_INDEX_4 = 4;
  public static final int ATTRS_SEVEN_INDEX_5 = 5;
  public static final int ATTRS_SEVEN_INDEX_6 = 6;

  /**
   * Ten values that include all six of ATTRS_SIX, with the position shifts noted there; each
   * position 0 through 9 has a constant.
   */
  public static final int[] ATTRS_TEN = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969078,
      2130969904, 2130969905, 2130969913, 2130969914};
  public static final int ATTRS_TEN_INDEX_0 = 0;
  public static final int ATTRS_TEN_INDEX_1 = 1;
  public static final int ATTRS_TEN_INDEX_2 = 2;
  public static final int ATTRS_TEN_INDEX_3 = 3;
  public static final int ATTRS_TEN_INDEX_4 = 4;
  public static final int ATTRS_TEN_INDEX_5 = 5;
  public static final int ATTRS_TEN_INDEX_6 = 6;
  public static final int ATTRS_TEN_INDEX_7 = 7;
  public static final int ATTRS_TEN_INDEX_8 = 8;
  public static final int ATTRS_TEN_INDEX_9 = 9;

  /**
   * Identical in contents and index constants to ATTRS_TEN, yet a separate array object, so the
   * two must be edited together to stay alike.
   */
  public static final int[] ATTRS_TEN_COPY = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969078,
      2130969904, 2130969905, 2130969913, 2130969914};
  public static final int ATTRS_TEN_COPY_INDEX_0 = 0;
  public static final int ATTRS_TEN_COPY_INDEX_1 = 1;
  public static final int ATTRS_TEN_COPY_INDEX_2 = 2;
  public static final int ATTRS_TEN_COPY_INDEX_3 = 3;
  public static final int ATTRS_TEN_COPY_INDEX_4 = 4;
  public static final int ATTRS_TEN_COPY_INDEX_5 = 5;
  public static final int ATTRS_TEN_COPY_INDEX_6 = 6;
  public static final int ATTRS_TEN_COPY_INDEX_7 = 7;
  public static final int ATTRS_TEN_COPY_INDEX_8 = 8;
  public static final int ATTRS_TEN_COPY_INDEX_9 = 9;
}
