/*
 * Holds 163 constant int arrays, one per public static final field, with no methods and no
 * instance state, so data leaves only when other code reads a field and indexes into its array.
 * Each array is built once when the class initializes, and every reader shares that one instance.
 * Within every non-empty array the values run in strictly ascending order with no repeats, so an
 * entry's index is fixed by its rank among the others. Many arrays are empty, and several fields
 * hold contents that match or overlap another field's.
 */
package app.attrs;

/** Attribute id arrays for styleable resources. */
public final class StyleableIds {
  /**
   * Two entries, so the valid indexes are 0 and 1. The final modifier fixes only the reference: a
   * write such as attrSet1[0] = x would still change the element seen by every reader of this
   * field.
   */
  public static final int[] attrSet1 = new int[] {
      2130969092,
      2130969098};

  /**
   * A length-zero array: a loop over it runs no times, and any index, even 0, throws
   * ArrayIndexOutOfBoundsException. Each empty initializer in this class makes its own object, so
   * two empty fields compare unequal with == while Arrays.equals finds them equal.
   */
  public static final int[] attrSet2 = new int[] {
      };

  /**
   * Its single value is also the first entry of attrSet48 and attrSet82, where it likewise sits at
   * index 0.
   */
  public static final int[] attrSet3 = new int[] {
      16842931};

  /**
   * This single value also appears in attrSet44 at index 9 and in attrSet154 at index 3, so an
   * index is only meaningful within one array and never carries over between fields.
   */
  public static final int[] attrSet4 = new int[] {
      16843071};

  public static final int[] attrSet5 = new int[] {
      };

  /**
   * Six ascending values. A new value keeps the order only if it is placed by size, and it moves
   * every later entry up one index, so an index taken before the change would then point at a
   * different value.
   */
  public static final int[] attrSet6 = new int[] {
      2130968649,
      2130968656,
      2130968783,
      2130969060,
      2130969492,
      2130969592};

  public static final int[] attrSet7 = new int[] {
      2130968975,
      2130969099};

  public static final int[] attrSet8 = new int[] {
      };

  /**
   * Holds the same six values in the same order as attrSet140, but the two fields are separate
   * arrays: == between them is false, and a change to one does not reach the other.
   */
  public static final int[] attrSet9 = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};

  public static final int[] attrSet10 = new int[] {
      16842960,
      16843161};

  /**
   * Begins with 16843161, which is also the last entry of attrSet10 and the only entry of
   * attrSet141, so that one value has index 0 here, 1 in attrSet10 and 0 in attrSet141.
   */
  public static final int[] attrSet11 = new int[] {
      16843161,
      16843849,
      16843850,
      16843851};

  public static final int[] attrSet12 = new int[] {
      };

  /**
   * The run skips 2130969479, so index 2 holds 2130969480 rather than 2130969477 + 2. Deriving an
   * entry from the first value plus its index gives the wrong value from index 2 on.
   */
  public static final int[] attrSet13 = new int[] {
      2130969477,
      2130969478,
      2130969480,
      2130969481};

  public static final int[] attrSet14 = new int[] {
      2130969201,
      2130969202};

  public static final int[] attrSet15 = new int[] {
      16843033,
      2130969468,
      2130969580,
      2130969581};

  public static final int[] attrSet16 = new int[] {
      16843074,
      2130969576,
      2130969577,
      2130969578};

  public static final int[] attrSet17 = new int[] {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667};

  public static final int[] attrSet18 = new int[] {
      };

  public static final int[] attrSet19 = new int[] {
      };

  /**
   * Thirteen consecutive values, so index i holds 2130968626 + i; for example index 5 holds
   * 2130968631 and the last index, 12, holds 2130968638. A value inserted anywhere would break
   * this arithmetic for every later index.
   */
  public static final int[] attrSet20 = new int[] {
      2130968626,
      2130968627,
      2130968628,
      2130968629,
      2130968630,
      2130968631,
      2130968632,
      2130968633,
      2130968634,
      2130968635,
      2130968636,
      2130968637,
      2130968638};

  public static final int[] attrSet21 = new int[] {
      2130968650,
      2130968660,
      2130968662,
      2130969076,
      2130969286,
      2130969323,
      2130969643};

  public static final int[] attrSet22 = new int[] {
      };

  public static final int[] attrSet23 = new int[] {
      };

  public static final int[] attrSet24 = new int[] {
      };

  public static final int[] attrSet25 = new int[] {
      };

  public static final int[] attrSet26 = new int[] {
      };

  public static final int[] attrSet27 = new int[] {
      2130968615};

  public static final int[] attrSet28 = new int[] {
      2130969386,
      2130969432};

  public static final int[] attrSet29 = new int[] {
      };

  public static final int[] attrSet30 = new int[] {
      };

  public static final int[] attrSet31 = new int[] {
      2130968721,
      2130968740,
      2130968741,
      2130968742,
      2130969425,
      2130969456,
      2130969457};

  public static final int[] attrSet32 = new int[] {
      2130968763,
      2130968764,
      2130968765,
      2130968766};

  public static final int[] attrSet33 = new int[] {
      2130968752,
      2130968753,
      2130968754,
      2130968755,
      2130968756,
      2130968757,
      2130968758,
      2130968759};

  public static final int[] attrSet34 = new int[] {
      };

  /**
   * Fourteen consecutive values, so index i holds 2130968856 + i; the last index, 13, holds
   * 2130968869.
   */
  public static final int[] attrSet35 = new int[] {
      2130968856,
      2130968857,
      2130968858,
      2130968859,
      2130968860,
      2130968861,
      2130968862,
      2130968863,
      2130968864,
      2130968865,
      2130968866,
      2130968867,
      2130968868,
      2130968869};

  public static final int[] attrSet36 = new int[] {
      2130969094,
      2130969096,
      2130969097};

  public static final int[] attrSet37 = new int[] {
      2130968772,
      2130968775};

  /**
   * The middle entry, 2130969278 at index 1, is also the only entry of attrSet121, where it sits
   * at index 0.
   */
  public static final int[] attrSet38 = new int[] {
      2130968773,
      2130969278,
      2130969426};

  public static final int[] attrSet39 = new int[] {
      };

  public static final int[] attrSet40 = new int[] {
      2130969145,
      2130969146};

  public static final int[] attrSet41 = new int[] {
      16843173,
      16843551,
      2130968616};

  public static final int[] attrSet42 = new int[] {
      16843015,
      2130968701,
      2130968708,
      2130968709};

  public static final int[] attrSet43 = new int[] {
      };

  /**
   * The largest array: 90 entries, valid indexes 0 to 89. Sorting puts the fourteen smaller
   * values, up to 16843840, at indexes 0 to 13, and the rest start at 2130968664 at index 14. The
   * values step by one from 2130969147 at index 39 to 2130969188 at index 80; 2130969189 is
   * absent, so index 81 holds 2130969190. Likewise 2130969026 is absent, so index 32 holds
   * 2130969025 and index 33 holds 2130969027.
   */
  public static final int[] attrSet44 = new int[] {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843840,
      2130968664,
      2130968665,
      2130968666,
      2130968718,
      2130968814,
      2130968817,
      2130969013,
      2130969014,
      2130969015,
      2130969016,
      2130969017,
      2130969018,
      2130969019,
      2130969020,
      2130969021,
      2130969022,
      2130969023,
      2130969024,
      2130969025,
      2130969027,
      2130969028,
      2130969029,
      2130969030,
      2130969031,
      2130969139,
      2130969147,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969156,
      2130969157,
      2130969158,
      2130969159,
      2130969160,
      2130969161,
      2130969162,
      2130969163,
      2130969164,
      2130969165,
      2130969166,
      2130969167,
      2130969168,
      2130969169,
      2130969170,
      2130969171,
      2130969172,
      2130969173,
      2130969174,
      2130969175,
      2130969176,
      2130969177,
      2130969178,
      2130969179,
      2130969180,
      2130969181,
      2130969182,
      2130969183,
      2130969184,
      2130969185,
      2130969186,
      2130969187,
      2130969188,
      2130969190,
      2130969191,
      2130969192,
      2130969193,
      2130969194,
      2130969195,
      2130969196,
      2130969197,
      2130969200};

  public static final int[] attrSet45 = new int[] {
      2130968819,
      2130969361};

  public static final int[] attrSet46 = new int[] {
      };

  public static final int[] attrSet47 = new int[] {
      2130969133,
      2130969482};

  /**
   * Starts with the only value of attrSet3 at index 0. The six larger values follow at indexes 1
   * to 6.
   */
  public static final int[] attrSet48 = new int[] {
      16842931,
      2130969142,
      2130969143,
      2130969144,
      2130969189,
      2130969198,
      2130969199};

  /**
   * Thirty-two consecutive values, so index i holds 2130968870 + i; index 31, the last, holds
   * 2130968901.
   */
  public static final int[] attrSet49 = new int[] {
      2130968870,
      2130968871,
      2130968872,
      2130968873,
      2130968874,
      2130968875,
      2130968876,
      2130968877,
      2130968878,
      2130968879,
      2130968880,
      2130968881,
      2130968882,
      2130968883,
      2130968884,
      2130968885,
      2130968886,
      2130968887,
      2130968888,
      2130968889,
      2130968890,
      2130968891,
      2130968892,
      2130968893,
      2130968894,
      2130968895,
      2130968896,
      2130968897,
      2130968898,
      2130968899,
      2130968900,
      2130968901};

  public static final int[] attrSet50 = new int[] {
      };

  public static final int[] attrSet51 = new int[] {
      };

  public static final int[] attrSet52 = new int[] {
      2130968786,
      2130968955,
      2130968985,
      2130969067,
      2130969437,
      2130969441};

  public static final int[] attrSet53 = new int[] {
      2130968667,
      2130968668};

  /**
   * Twelve consecutive values from 2130969000, so index i holds 2130969000 + i; index 7 holds
   * 2130969007 and index 11 holds 2130969011.
   */
  public static final int[] attrSet54 = new int[] {
      2130969000,
      2130969001,
      2130969002,
      2130969003,
      2130969004,
      2130969005,
      2130969006,
      2130969007,
      2130969008,
      2130969009,
      2130969010,
      2130969011};

  public static final int[] attrSet55 = new int[] {
      };

  /**
   * The single value equals the first entry of attrSet53, and it sits at index 0 in both arrays.
   */
  public static final int[] attrSet56 = new int[] {
      2130968667};

  public static final int[] attrSet57 = new int[] {
      2130969124,
      2130969207};

  public static final int[] attrSet58 = new int[] {
      2130969033};

  public static final int[] attrSet59 = new int[] {
      2130969043};

  /**
   * Seven consecutive values, so index i holds 2130969035 + i; index 6 holds 2130969041.
   */
  public static final int[] attrSet60 = new int[] {
      2130969035,
      2130969036,
      2130969037,
      2130969038,
      2130969039,
      2130969040,
      2130969041};

  public static final int[] attrSet61 = new int[] {
      };

  public static final int[] attrSet62 = new int[] {
      2130969044};

  public static final int[] attrSet63 = new int[] {
      16843017,
      16843264,
      2130969047};

  /**
   * attrSet65 holds this array without its middle entry, so 16842961 is at index 2 here but at
   * index 1 in attrSet65, and the two arrays cannot share index constants.
   */
  public static final int[] attrSet64 = new int[] {
      16842755,
      16842960,
      16842961};

  public static final int[] attrSet65 = new int[] {
      16842755,
      16842961};

  public static final int[] attrSet66 = new int[] {
      2130969053,
      2130969106};

  public static final int[] attrSet67 = new int[] {
      2130969049,
      2130969226};

  public static final int[] attrSet68 = new int[] {
      };

  public static final int[] attrSet69 = new int[] {
      16843173,
      16844052};

  public static final int[] attrSet70 = new int[] {
      };

  public static final int[] attrSet71 = new int[] {
      2130969334,
      2130969336,
      2130969337};

  public static final int[] attrSet72 = new int[] {
      };

  public static final int[] attrSet73 = new int[] {
      };

  public static final int[] attrSet74 = new int[] {
      };

  public static final int[] attrSet75 = new int[] {
      };

  public static final int[] attrSet76 = new int[] {
      };

  public static final int[] attrSet77 = new int[] {
      };

  public static final int[] attrSet78 = new int[] {
      };

  public static final int[] attrSet79 = new int[] {
      };

  /**
   * Sixty-seven entries, valid indexes 0 to 66. Many values are shared with attrSet44, but at
   * other indexes: there are only nine smaller values here, so 2130968664 is at index 9 instead of
   * 14, and 2130969147 is at index 14 instead of 39. 2130969178 is absent here, so the run
   * 2130969147 to 2130969177 fills indexes 14 to 44 and index 45 holds 2130969179.
   */
  public static final int[] attrSet80 = new int[] {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968664,
      2130968665,
      2130968666,
      2130968718,
      2130968817,
      2130969147,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969156,
      2130969157,
      2130969158,
      2130969159,
      2130969160,
      2130969161,
      2130969162,
      2130969163,
      2130969164,
      2130969165,
      2130969166,
      2130969167,
      2130969168,
      2130969169,
      2130969170,
      2130969171,
      2130969172,
      2130969173,
      2130969174,
      2130969175,
      2130969176,
      2130969177,
      2130969179,
      2130969180,
      2130969181,
      2130969182,
      2130969183,
      2130969184,
      2130969185,
      2130969186,
      2130969187,
      2130969188,
      2130969190,
      2130969191,
      2130969192,
      2130969193,
      2130969194,
      2130969195,
      2130969196,
      2130969197,
      2130969287,
      2130969291,
      2130969294,
      2130969298};

  public static final int[] attrSet81 = new int[] {
      };

  public static final int[] attrSet82 = new int[] {
      16842931,
      16842996,
      16842997,
      16843137};

  public static final int[] attrSet83 = new int[] {
      2130969090,
      2130969095};

  public static final int[] attrSet84 = new int[] {
      16843436,
      16843437};

  public static final int[] attrSet85 = new int[] {
      2130968749,
      2130969087,
      2130969088};

  /**
   * Sixteen consecutive values, so index i holds 2130969229 + i; index 15 holds 2130969244.
   */
  public static final int[] attrSet86 = new int[] {
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969236,
      2130969237,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244};

  public static final int[] attrSet87 = new int[] {
      2130968651,
      2130968652,
      2130968653,
      2130968654};

  public static final int[] attrSet88 = new int[] {
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259};

  public static final int[] attrSet89 = new int[] {
      16843296};

  public static final int[] attrSet90 = new int[] {
      };

  public static final int[] attrSet91 = new int[] {
      2130968720,
      2130969425,
      2130969457};

  public static final int[] attrSet92 = new int[] {
      };

  public static final int[] attrSet93 = new int[] {
      };

  public static final int[] attrSet94 = new int[] {
      };

  /**
   * attrSet96 holds the same two values as this array, but as a separate object. 2130969641, at
   * index 1 here, is also the only entry of attrSet145, where it is at index 0.
   */
  public static final int[] attrSet95 = new int[] {
      2130968708,
      2130969641};

  public static final int[] attrSet96 = new int[] {
      2130968708,
      2130969641};

  /**
   * Eleven consecutive values, so index i holds 2130969399 + i; index 10 holds 2130969409.
   */
  public static final int[] attrSet97 = new int[] {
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
      2130969409};

  public static final int[] attrSet98 = new int[] {
      2130969427,
      2130969430};

  /**
   * attrSet99 and attrSet100 differ only at index 0; indexes 1 and 2 hold 16844159 and 2130969206
   * in both.
   */
  public static final int[] attrSet99 = new int[] {
      16843958,
      16844159,
      2130969206};

  public static final int[] attrSet100 = new int[] {
      16842804,
      16844159,
      2130969206};

  public static final int[] attrSet101 = new int[] {
      2130968774,
      2130969132};

  public static final int[] attrSet102 = new int[] {
      2130969317};

  public static final int[] attrSet103 = new int[] {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232};

  public static final int[] attrSet104 = new int[] {
      };

  public static final int[] attrSet105 = new int[] {
      };

  public static final int[] attrSet106 = new int[] {
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304};

  public static final int[] attrSet107 = new int[] {
      2130968620,
      2130968938,
      2130969307,
      2130969309,
      2130969348,
      2130969614};

  public static final int[] attrSet108 = new int[] {
      2130969326,
      2130969329};

  /**
   * 2130969139, at index 2 here, is also index 38 in attrSet44, and 2130969308, at index 4, is
   * also index 3 in attrSet119.
   */
  public static final int[] attrSet109 = new int[] {
      2130968623,
      2130968903,
      2130969139,
      2130969305,
      2130969308,
      2130969438};

  public static final int[] attrSet110 = new int[] {
      2130968919,
      2130969140};

  public static final int[] attrSet111 = new int[] {
      2130969529,
      2130969530,
      2130969531};

  public static final int[] attrSet112 = new int[] {
      };

  public static final int[] attrSet113 = new int[] {
      2130968771,
      2130969528};

  public static final int[] attrSet114 = new int[] {
      };

  /**
   * Eleven consecutive values, so index i holds 2130969373 + i; index 10 holds 2130969383.
   */
  public static final int[] attrSet115 = new int[] {
      2130969373,
      2130969374,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383};

  public static final int[] attrSet116 = new int[] {
      16843126,
      16843465,
      2130969331};

  public static final int[] attrSet117 = new int[] {
      2130969476};

  /**
   * Ten consecutive values, 2130969245 to 2130969254. attrSet86 ends just below them at 2130969244
   * and attrSet88 starts just above at 2130969255, so those three arrays together cover 2130969229
   * to 2130969259 with no value skipped or repeated.
   */
  public static final int[] attrSet118 = new int[] {
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254};

  /**
   * Its 2130969178 at index 2 is a value that attrSet44 holds at index 68 and attrSet80 does not
   * hold at all.
   */
  public static final int[] attrSet119 = new int[] {
      16842972,
      16843551,
      2130969178,
      2130969308,
      2130969645};

  public static final int[] attrSet120 = new int[] {
      2130968835,
      2130969059,
      2130969103,
      2130969666};

  public static final int[] attrSet121 = new int[] {
      2130969278};

  public static final int[] attrSet122 = new int[] {
      2130969296,
      2130969642};

  public static final int[] attrSet123 = new int[] {
      2130969333,
      2130969339};

  public static final int[] attrSet124 = new int[] {
      };

  public static final int[] attrSet125 = new int[] {
      2130969622};

  public static final int[] attrSet126 = new int[] {
      2130969050,
      2130969356,
      2130969357,
      2130969410,
      2130969593};

  public static final int[] attrSet127 = new int[] {
      2130969100};

  public static final int[] attrSet128 = new int[] {
      2130968674};

  public static final int[] attrSet129 = new int[] {
      };

  /**
   * Thirteen consecutive values, so index i holds 2130969442 + i; index 12 holds 2130969454.
   */
  public static final int[] attrSet130 = new int[] {
      2130969442,
      2130969443,
      2130969444,
      2130969445,
      2130969446,
      2130969447,
      2130969448,
      2130969449,
      2130969450,
      2130969451,
      2130969452,
      2130969453,
      2130969454};

  /**
   * The run skips 2130968844: indexes 0 to 4 hold 2130968839 + i, and from index 5 each entry is
   * 2130968840 + i, so index 5 holds 2130968845 and index 9 holds 2130968849.
   */
  public static final int[] attrSet131 = new int[] {
      2130968839,
      2130968840,
      2130968841,
      2130968842,
      2130968843,
      2130968845,
      2130968846,
      2130968847,
      2130968848,
      2130968849};

  public static final int[] attrSet132 = new int[] {
      };

  public static final int[] attrSet133 = new int[] {
      2130969393};

  public static final int[] attrSet134 = new int[] {
      2130968705,
      2130968808,
      2130969414};

  public static final int[] attrSet135 = new int[] {
      };

  public static final int[] attrSet136 = new int[] {
      2130969460,
      2130969461,
      2130969462};

  public static final int[] attrSet137 = new int[] {
      };

  public static final int[] attrSet138 = new int[] {
      16842930,
      16843126,
      16843131,
      16843362,
      2130969364};

  public static final int[] attrSet139 = new int[] {
      16842960,
      2130968818};

  /**
   * The same contents as attrSet9, in a separate array object.
   */
  public static final int[] attrSet140 = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};

  public static final int[] attrSet141 = new int[] {
      16843161};

  public static final int[] attrSet142 = new int[] {
      2130968922};

  public static final int[] attrSet143 = new int[] {
      };

  public static final int[] attrSet144 = new int[] {
      };

  public static final int[] attrSet145 = new int[] {
      2130969641};

  public static final int[] attrSet146 = new int[] {
      16842754,
      16842994,
      16843087};

  /**
   * Twenty-six entries. 2130969524 is absent, so index i holds 2130969501 + i up to index 22
   * (2130969523), and 2130969502 + i from index 23 (2130969525) to index 25 (2130969527).
   */
  public static final int[] attrSet147 = new int[] {
      2130969501,
      2130969502,
      2130969503,
      2130969504,
      2130969505,
      2130969506,
      2130969507,
      2130969508,
      2130969509,
      2130969510,
      2130969511,
      2130969512,
      2130969513,
      2130969514,
      2130969515,
      2130969516,
      2130969517,
      2130969518,
      2130969519,
      2130969520,
      2130969521,
      2130969522,
      2130969523,
      2130969525,
      2130969526,
      2130969527};

  public static final int[] attrSet148 = new int[] {
      };

  public static final int[] attrSet149 = new int[] {
      2130969558};

  public static final int[] attrSet150 = new int[] {
      };

  public static final int[] attrSet151 = new int[] {
      16842804,
      2130968965,
      2130968966};

  public static final int[] attrSet152 = new int[] {
      2130968625,
      2130968750,
      2130968934};

  public static final int[] attrSet153 = new int[] {
      };

  /**
   * The single value of attrSet4, 16843071, sits at index 3 here, and 16843087 at index 5 is also
   * the last entry of attrSet146.
   */
  public static final int[] attrSet154 = new int[] {
      16842804,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130968658};

  /**
   * Indexes 0 to 8 hold the nine consecutive values 16843552 to 16843560, then index 9 holds
   * 16843770 and index 10 holds 16843840. That last value is also at index 13 in attrSet44.
   */
  public static final int[] attrSet155 = new int[] {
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
      16843840};

  public static final int[] attrSet156 = new int[] {
      };

  public static final int[] attrSet157 = new int[] {
      2130968818,
      2130969394,
      2130969395,
      2130969396,
      2130969397};

  public static final int[] attrSet158 = new int[] {
      16842752,
      16842970,
      2130969335,
      2130969338,
      2130969562};

  public static final int[] attrSet159 = new int[] {
      16842964,
      2130968658,
      2130968659};

  /**
   * The single value is also index 0 of both attrSet44 and attrSet80, because it is the smallest
   * entry in each of them.
   */
  public static final int[] attrSet160 = new int[] {
      16842948};

  public static final int[] attrSet161 = new int[] {
      16842960,
      16842994,
      16842995};

  public static final int[] attrSet162 = new int[] {
      2130969623,
      2130969624,
      2130969625};

  /**
   * Thirteen consecutive values, so index i holds 2130969626 + i; index 12 holds 2130969638.
   * attrSet162 ends at 2130969625, so the two arrays together run unbroken from 2130969623 to
   * 2130969638.
   */
  public static final int[] attrSet163 = new int[] {
      2130969626,
      2130969627,
      2130969628,
      2130969629,
      2130969630,
      2130969631,
      2130969632,
      2130969633,
      2130969634,
      2130969635,
      2130969636,
      2130969637,
      2130969638};
}
