/*
 * Builds one fixed vocabulary set of English prepositions and conjunctions, with bracketed
 * pronunciations and Korean glosses, entirely inside the constructor. Three parallel
 * two-dimensional arrays are indexed first by group and then by entry, so word[g][i], pron[g][i]
 * and mean[g][i] describe the same item. Only one group is defined, labeled through gangT. The
 * per-group count in wordN and the overall count in TotalN are derived from the word array after
 * the literals are assigned. There are no accessor methods; all data is exposed through public,
 * mutable fields.
 */
package com.hs.wordterminator2;

/**
 * There is no behavior beyond construction: every field gets its value either in its declaration
 * or in the constructor, so an instance is fully populated once the constructor returns.
 */
public class Word10 {
    /**
     * The first index selects the group and the second the entry; group 0 is the only one here. An
     * entry may be a multi-word phrase such as "as long as", and alternatives in parentheses or
     * brackets, as in "except (for)" and "as if[though]", stay inside that single string.
     */
    public String word[][];
    public String pron[][];
    /**
     * Also lined up with word by position. Each gloss begins with a part-of-speech tag such as
     * "prep." or "conj.", and an entry used as both puts each on its own line joined by \n; for
     * example, index 5, "after", holds a conj. line followed by a prep. line.
     */
    public String mean[][];

    /**
     * One count per group, taken only from the length of that group's row in word; pron and mean
     * are never measured, so indexing them up to wordN[g] stays in bounds only while their rows
     * are at least as long.
     */
    public int wordN[];


    /**
     * The number of groups, fixed at 1 by this initializer and never recomputed, so it has to be
     * raised by hand whenever a row is added to word, pron, mean, gangT and wordN.
     */
    public int gangN = 1;
    /**
     * Holds display labels, one per group, in the same outer order as word.
     */
    public String gangT[];
    /**
     * Taken from wordN[0] alone, so it equals the size of the whole set only while there is a
     * single group.
     */
    public int TotalN;
    /**
     * Assigns the four literal arrays first and the two derived counts last; the literals don't
     * depend on each other, so their relative order is free.
     */
    public Word10(){
        // The single inner row forms group 0; another group would be another brace-enclosed row
        // after it, with rows added to pron and mean at the same outer index. The trailing comma
        // after the row is allowed in Java array initializers and adds no element.
        word = new String[][]
        {
                {       "aboard",
                        "about",
                        "above",
                        "according to", //에 따라서
                        "across",
                        "after",
                        "against",
                        "along",
                        "alongside",//~에 인접하여
                        "although", //비록 ~라 할지라도
                        "among", //~들 사이에서
                        "around",
                        "as",
                        "as if[though]",
                        "as long as",
                        "as soon as",
                        "as to", //~에 대해
                        "at",
                        "because",
                        "before",
                        "behind",
                        "below",
                        "beneath", //~아래에서
                        "beside",
                        "besides",
                        "between",
                        "beyond", //~를 넘어서
                        "by",
                        "by the time", //~ 할 즈음에는
                        "concerning",
                        "considering", //~을 고려하여, ~치고는
                        "depending on",
                        "despite",
                        "down",
                        "due to",
                        "during",
                        "even if", //만일 ~라 해도
                        "even though",
                        "every time",
                        "except (for)",
                        "excluding", //제외하고
                        "following",
                        "for",
                        "from",
                        "If",
                        "In",
                        "including",
                        "inside",
                        "instead of",
                        "into",
                        "just as", //꼭 ~와 같이[처럼] (as를 just로 강조해서 나타내는 표현)
                        "lest", //~하지 않도록
                        "like",
                        "long before",
                        "near",
                        "next to",//~의 옆에
                        "now that",
                        "of",
                        "off",
                        "on", //on + v-ing: ~하자마자, ~하자 곧, ~하자 바로
                        "once", //일단 ~하면
                        "only if", //~할[하는] 경우에만
                        "only when",
                        "onto",
                        "or", //또는, 즉, 그렇지 않으면 (= otherwise)
                        "out of",
                        "outside", //~의 바깥에
                        "over",
                        "per",
                        "plus", //~을 더한, ~을 더하여
                        "provided (that)",
                        "providing",
                        "regarding", //~에 관하여
                        "since", //~이후로
                        "so",
                        "so that", //~하기 위해서
                        "than",
                        "the next time", //다음번에 ~할 때
                        "though",
                        "through",
                        "throughout",
                        "till",
                        "to",
                        "toward",
                        "under", //아래에, 부족하여, ~하는 중인
                        "unless",
                        "unlike", //~와 달리, ~답지 않게
                        "until",
                        "up to", //~까지
                        "upon",
                        "versus", //~에 비해
                        "via",
                        "when",
                        "where",
                        "whereas", //~한 반면에
                        "whether", //~인지 아닌지
                        "while", //~동안에
                        "with",
                        "within",
                        "without"
                },
        };
        // Blank lines and trailing comments between elements create no entries, so only the quoted
        // strings count toward position. For example, "[bisáid]" sits at index 23 and "[bisáidz]"
        // at 24, matching "beside" and "besides" in word even though a blank line separates the
        // two pronunciations.
        pron = new String[][]
                {
                        {      "[ǝbɔ\u0341ːrd]",
                                "[ǝbáut]",
                                "[ǝbʌ\u0341v]",
                                "",
                                "[ǝkrɔ\u0341ːs]",
                                "[ǽftǝr]",
                                "[ǝgénst]",//against
                                "[ǝlɔ\u0341ːŋ]",
                                "[əˌlɒŋˈsaɪd]",
                                "[ɔːlðóu]",
                                "[ǝmʌ\u0341ŋ]",
                                "[ǝráund]",
                                "[æz]",
                                "",
                                "",
                                "",
                                "",
                                "[æt]",
                                "[bikɔ\u0341ːz]",
                                "[bifɔ\u0341ːr]",
                                "[biháind]",
                                "[bilóu]",
                                "[biníːθ]",//beneath
                                "[bisáid]",

                                "[bisáidz]",
                                "[bitwíːn]",
                                "[bij\u1f71nd]",
                                "[bai]",
                                "",
                                "[kǝnsə\u0341ːrniŋ]",
                                "[kǝnsídəriŋ]",
                                "",
                                "[dispáit]",
                                "[daun]",
                                "", //“~ 때문에”
                                "[djúəriŋ]",
                                "", //“정말로 ~라 해도”
                                "", //even though: ~임에도 불구하고
                                "",
                                "[iksépt]",
                                "[ɪkˈskluːdɪŋ]",
                                "[f\u1f71louiŋ]",
                                "[fɔːr]",
                                "[frʌm]",
                                "[if]",
                                "[in]",
                                "[inklu\u0341ːdiŋ]",
                                "[ínsáid]",
                                "", // 전치사로 “~대신에”
                                "[íntu]",
                                "",
                                "[lest]",
                                "[laik]",
                                "",
                                "[niǝr]",
                                "",
                                "",
                                "[ɑv]",
                                "[ɔːf]",
                                "[ɑn]",
                                "[wʌns]",
                                "",
                                "",
                                "[\u1f71ntuː]",
                                "[ɔːr]",
                                "",
                                "[\u1f71utsáid]",
                                "[óuvǝr]",
                                "[pǝːr]",
                                "[plʌs]",
                                "[prǝváidid]",
                                "[prəˈvaɪdɪŋ]",
                                "[rɪˈɡɑːdɪŋ]",
                                "[sins]",
                                "[sou]",
                                "",
                                "[ðæn]",
                                "",
                                "[ðou]",
                                "[θruː]",
                                "[θruːáut]",
                                "[til]",
                                "[tuː]",
                                "[tɔːrd]",
                                "[ʌ\u0341ndǝr]",
                                "[ǝnlés]",
                                "[ʌnláik]",
                                "[ǝntíl]",
                                "",	//up to
                                "[ǝp\u1f71n]",
                                "[və\u0341ːrsǝs]",
                                "[váiǝ]",
                                "[hwen]",
                                "[hwεǝr]",
                                "[hwεərǽz]",
                                "[hwéðǝr]",
                                "[hwail]",
                                "[wið]",
                                "[wiðín]",
                                "[wiðáut]"

                        },
                };
        // The ~ in each gloss marks where the object or clause governed by the word goes.
        // Different words can share an identical gloss string, as although, even if and even
        // though do, so a gloss alone does not identify its word; only the shared index does.
        mean = new String[][]
                {
                        {       "prep. ~을 타고",
                                "prep. ~에 대한, ~의 둘레에",
                                "prep. ~위로, ~위에",
                                "prep. ~에 따르면, ~에 따라",
                                "prep. ~을 가로질러, ~에 걸쳐, ~을 누비며",
                                "conj. ~후에\nprep. ~후에, ~에 비추어 보면",
                                "prep. ~에 대한, ~에 맞서는, ~에 비추어",
                                "prep. ~을 따라",
                                "prep. ~와 나란히, ~을 따라",
                                "conj. 비록 ~이지만",
                                "prep. ~사이의, ~중에서, ~마다, ~에 속하는",
                                "prep. ~주변에, ~을 둘러싸고, ~을 따라",
                                "prep. ~로(서), ~라고, ~와\nconj. ~하면서, ~때문에, ~때, ~처럼",
                                "conj. 마치 ~인 것처럼",
                                "conj. ~하는 한, ~하면, ~하는 동안",
                                "conj. ~하자마자",
                                "prep. ~에 관해",
                                "prep. ~에서, ~때, ~로, ~에 있는[처한]",
                                "conj. ~하기 때문에, ~라는 이유로",
                                "prep. ~앞에, ~전에\nconj. ~하기 전에, ~하기 전까지",
                                "prep. ~뒤에서, ~의 배경에 있는",
                                "prep. ~아래로, ~보다 아래로, ~이하",
                                "prep. ~아래로, ~아래에",
                                "prep. ~옆의, ~옆에",
                                "prep. ~외에도, ~이외에",
                                "prep. ~사이에서, ~간의, ~사이로",
                                "prep. ~을 넘어, ~을 벗어나, ~을 지나",
                                "prep. ~에 의해, ~까지, ~함으로써, ~무렵, ~로",
                                "conj. ~할 때쯤에",
                                "prep. ~에 관하여, ~에 관련된",
                                "prep. ~을 고려하면\nconj. ~임을 고려하면",
                                "prep. ~에 따라",
                                "prep. ~에도 불구하고",
                                "prep. ~을 따라 (내려가는), ~의 아래로",
                                "prep. ~ 때문에, ~로 인해",
                                "prep. ~동안, ~당시의",
                                "conj. 비록 ~이지만",
                                "conj. 비록 ~이지만",
                                "conj. ~할 때마다",
                                "prep. ~을 제외하고",
                                "prep. ~을 제외하고",
                                "prep. ~의 뒤에, ~후에, ~에 뒤이어",
                                "prep. ~동안, ~에 대해, ~을 위해, ~을 향해\nconj. ~하기 때문에",
                                "prep. ~로부터, ~와, ~출신의, ~로 인한, ~보다",
                                "conj. 만약 ~하면, ~인지, ~일지라도, ~한 경우에",
                                "prep. ~안에, ~에서, ~에 있어서, ~면에서, ~한 상태로",
                                "prep. ~을 포함한",
                                "prep. ~의 안에, ~이내에",
                                "prep. ~대신에, ~하는 대신에",
                                "prep. ~안으로, ~로의, ~까지, ~에 대한",
                                "conj. ~하는 것처럼",
                                "conj. ~하지 않기 위해서",
                                "conj. ~하는 것처럼\nprep. ~처럼, ~와 같은[비슷한]",
                                "conj. ~하기 오래 전에",
                                "prep. ~근처에, ~에 가깝게",
                                "prep. ~옆의",
                                "conj. 이제 ~하기 때문에",
                                "prep. ~의, ~에 대한, ~중에서, ~하는, ~로 된, ~을[에게]", // 전치사 + 명사(구)
                                "prep. ~을 벗어나, ~에서 떼어",
                                "prep. ~에서, ~에 대한, ~위에, ~을 타고, ~하자마자",
                                "conj. 일단 ~하면, ~하자마자, ~하는 대로",
                                "conj. 오직 ~할 때만",
                                "conj. 오직 ~할 때만",
                                "prep. ~위로",
                                "conj. 또는, 즉, 그렇지 않으면", // 접속사로 쓰일 때 or는 “또는, 즉” 이라는 의미로 쓰이기도 하지만, “그렇지 않으면” 이라는 의미로도 쓰입니다. 이때는 부사 otherwise와 의미가 같습니다.
                                "prep. ~밖으로, ~에서, ~로부터, ~으로, ~을 잃은",
                                "prep. ~밖에서, ~을 벗어나",
                                "prep. ~위로, ~동안, ~에 대한, ~보다, ~이상, ~전체에", // 전치사
                                "prep. ~당, ~마다",
                                "prep. ~을 더한, ~을 더하여",
                                "conj. 만약 ~라면", // =if
                                "conj. 만약 ~라면", // =if
                                "prep. ~에 관해(서)",
                                "conj. ~하기 때문에, ~이래로\nprep. ~이래로",
                                "conj. 그래서, 그러므로",
                                "conj. ~하도록, ~하기 위해, 그래서",
                                "prep. ~보다\nconj. ~하는 것보다",
                                "conj. 다음번에 ~할 때",
                                "conj. 비록 ~이지만",
                                "prep. ~을 통해, ~동안, ~을 헤치며, ~에서 ~까지",
                                "prep. ~내내, ~ 전반에 걸쳐, ~의 도처에서",
                                "conj. ~할 때까지",
                                "prep. ~에(게), ~로, ~와(의), ~까지, ~에 대한", // 전치사 + 명사(구)
                                "prep. ~(쪽으)로, ~에 대한, ~에게, ~을 하도록",
                                "prep. ~하에서, ~에 속한",
                                "conj. ~하지 않으면, ~하지 않는 한",
                                "prep. ~와 달리",
                                "conj. ~할 때까지, 결국 ~하다\nprep. ~때까지", // until +절 : “~할때 까지” 라는 의미의 부사절입니다.
                                "prep. ~까지, ~에 달려 있는", // up to + 명사(구) : up to 가 전치사로 “~까지” 라는 의미로 쓰였습니다.
                                "prep. ~에, ~위에, ~하자마자", // 전치사 + 명사(구)
                                "prep. ~대",
                                "prep. ~을 거쳐, ~을 매개로", // 전치사
                                "conj. ~할 때, ~한다는 점에서",
                                "conj. ~한 곳에서, ~한 상황에서",
                                "conj. ~임에 반하여, 반면에 ~하다",
                                "conj. ~인지, ~이든 (아니든)",
                                "conj. ~하는 동안, ~하면서, ~인 반면에",
                                "prep. ~와 함께, ~을 가진, ~로, ~에게, ~하면서",
                                "prep. ~안에, ~안으로",
                                "prep. ~없이, ~이 없다면, ~하지 않고",

                        },
                };
         // Holds one label per group, in the same outer order as word; with gangN at 1, only "01강"
         // is present.
         gangT = new String[]
                 {
                         "01강"
                 };
         // Must run after word is assigned, since reading word[0].length on a null array throws
         // NullPointerException. Each element counts one group's row, so a new group needs a
         // matching word[g].length element at the same position. With the 100 entries now in
         // word[0], the only element is 100.
         wordN = new int[]
                 {
                         word[0].length


                 };
         // Must follow the wordN assignment: a null wordN would throw NullPointerException, and an
         // empty one would throw ArrayIndexOutOfBoundsException. No sum over groups is taken; only
         // group 0 is read, which gives 100 for the current data.
         TotalN = wordN[0];
    }

}
