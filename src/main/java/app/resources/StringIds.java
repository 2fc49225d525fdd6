/*
 * Maps 348 names to fixed int literals, one public static final field each, with no methods, state
 * or logic. Every value is a compile-time constant, so a class that reads one embeds the number
 * itself, and a change made here reaches such a class only after it is recompiled. All the values
 * are distinct and lie between 2132017162 and 2132017778. Sorted by value, the fields run in a
 * different order from the source: the plain letter names come first, then each digit suffix from
 * 0 to 5. Within each of these groups, the lower block comes before the upper block.
 */
package app.resources;

/**
 * No value is derived from a name: each number is written out, so adding a field means choosing an
 * unused literal by hand, and nothing in the class checks uniqueness or range.
 */
public final class StringIds {
    /**
     * Upper names run consecutively by letter within each group: upperA is 2132017191 and upperZ
     * is 2132017216, so upperB through upperY fill 2132017192 to 2132017215 with no gap.
     */
    public final static int upperA = 2132017191;
    /**
     * One suffix step usually adds 52, for example upperA0 = 2132017191 + 52 = 2132017243 and
     * upperA1 = 2132017243 + 52 = 2132017295. A step equals the span of one upper block plus the
     * next lower block, so 26 + 26 = 52 in most cases.
     */
    public final static int upperA0 = 2132017243;
    public final static int upperA1 = 2132017295;
    public final static int upperA2 = 2132017347;
    public final static int upperA3 = 2132017399;
    /**
     * upperA4 - upperA3 is 2132017452 - 2132017399 = 53, because the upper3 block spans 27 numbers
     * for its 26 fields.
     */
    public final static int upperA4 = 2132017452;
    /**
     * upperA5 - upperA4 is 2132017505 - 2132017452 = 53 as well, this time because the lower5
     * block between them spans 27 numbers. upperA5 to upperH5 run from 2132017505 to 2132017512,
     * directly after lowerZ5 at 2132017504.
     */
    public final static int upperA5 = 2132017505;
    public final static int upperB = 2132017192;
    public final static int upperB0 = 2132017244;
    public final static int upperB1 = 2132017296;
    public final static int upperB2 = 2132017348;
    public final static int upperB3 = 2132017400;
    public final static int upperB4 = 2132017453;
    public final static int upperB5 = 2132017506;
    public final static int upperC = 2132017193;
    public final static int upperC0 = 2132017245;
    public final static int upperC1 = 2132017297;
    public final static int upperC2 = 2132017349;
    public final static int upperC3 = 2132017401;
    public final static int upperC4 = 2132017454;
    public final static int upperC5 = 2132017507;
    public final static int upperD = 2132017194;
    public final static int upperD0 = 2132017246;
    public final static int upperD1 = 2132017298;
    public final static int upperD2 = 2132017350;
    public final static int upperD3 = 2132017402;
    public final static int upperD4 = 2132017455;
    public final static int upperD5 = 2132017508;
    public final static int upperE = 2132017195;
    public final static int upperE0 = 2132017247;
    public final static int upperE1 = 2132017299;
    public final static int upperE2 = 2132017351;
    public final static int upperE3 = 2132017403;
    public final static int upperE4 = 2132017456;
    public final static int upperE5 = 2132017509;
    public final static int upperF = 2132017196;
    public final static int upperF0 = 2132017248;
    public final static int upperF1 = 2132017300;
    public final static int upperF2 = 2132017352;
    public final static int upperF3 = 2132017404;
    public final static int upperF4 = 2132017457;
    public final static int upperF5 = 2132017510;
    public final static int upperG = 2132017197;
    public final static int upperG0 = 2132017249;
    public final static int upperG1 = 2132017301;
    public final static int upperG2 = 2132017353;
    public final static int upperG3 = 2132017405;
    public final static int upperG4 = 2132017458;
    public final static int upperG5 = 2132017511;
    public final static int upperH = 2132017198;
    public final static int upperH0 = 2132017250;
    public final static int upperH1 = 2132017302;
    public final static int upperH2 = 2132017354;
    public final static int upperH3 = 2132017406;
    public final static int upperH4 = 2132017459;
    public final static int upperH5 = 2132017512;
    public final static int upperI = 2132017199;
    public final static int upperI0 = 2132017251;
    public final static int upperI1 = 2132017303;
    public final static int upperI2 = 2132017355;
    public final static int upperI3 = 2132017407;
    public final static int upperI4 = 2132017460;
    /**
     * upperI5 and upperJ5 sit apart from the other 5-suffixed values, at 2132017777 and
     * 2132017778, the two largest numbers in the class.
     */
    public final static int upperI5 = 2132017777;
    public final static int upperJ = 2132017200;
    public final static int upperJ0 = 2132017252;
    public final static int upperJ1 = 2132017304;
    public final static int upperJ2 = 2132017356;
    public final static int upperJ3 = 2132017408;
    public final static int upperJ4 = 2132017461;
    public final static int upperJ5 = 2132017778;
    /**
     * From upperK to upperZ each letter has six fields, the plain name and suffixes 0 to 4. upperA
     * to upperJ each have seven.
     */
    public final static int upperK = 2132017201;
    public final static int upperK0 = 2132017253;
    public final static int upperK1 = 2132017305;
    public final static int upperK2 = 2132017357;
    public final static int upperK3 = 2132017409;
    public final static int upperK4 = 2132017462;
    public final static int upperL = 2132017202;
    public final static int upperL0 = 2132017254;
    public final static int upperL1 = 2132017306;
    public final static int upperL2 = 2132017358;
    public final static int upperL3 = 2132017410;
    public final static int upperL4 = 2132017463;
    public final static int upperM = 2132017203;
    public final static int upperM0 = 2132017255;
    public final static int upperM1 = 2132017307;
    public final static int upperM2 = 2132017359;
    public final static int upperM3 = 2132017411;
    public final static int upperM4 = 2132017464;
    public final static int upperN = 2132017204;
    public final static int upperN0 = 2132017256;
    public final static int upperN1 = 2132017308;
    public final static int upperN2 = 2132017360;
    public final static int upperN3 = 2132017412;
    public final static int upperN4 = 2132017465;
    public final static int upperO = 2132017205;
    public final static int upperO0 = 2132017257;
    public final static int upperO1 = 2132017309;
    public final static int upperO2 = 2132017361;
    public final static int upperO3 = 2132017413;
    public final static int upperO4 = 2132017466;
    public final static int upperP = 2132017206;
    public final static int upperP0 = 2132017258;
    public final static int upperP1 = 2132017310;
    public final static int upperP2 = 2132017362;
    public final static int upperP3 = 2132017414;
    public final static int upperP4 = 2132017467;
    public final static int upperQ = 2132017207;
    public final static int upperQ0 = 2132017259;
    public final static int upperQ1 = 2132017311;
    public final static int upperQ2 = 2132017363;
    public final static int upperQ3 = 2132017415;
    public final static int upperQ4 = 2132017468;
    public final static int upperR = 2132017208;
    public final static int upperR0 = 2132017260;
    public final static int upperR1 = 2132017312;
    public final static int upperR2 = 2132017364;
    public final static int upperR3 = 2132017416;
    public final static int upperR4 = 2132017469;
    public final static int upperS = 2132017209;
    public final static int upperS0 = 2132017261;
    public final static int upperS1 = 2132017313;
    public final static int upperS2 = 2132017365;
    public final static int upperS3 = 2132017417;
    public final static int upperS4 = 2132017470;
    public final static int upperT = 2132017210;
    public final static int upperT0 = 2132017262;
    public final static int upperT1 = 2132017314;
    public final static int upperT2 = 2132017366;
    public final static int upperT3 = 2132017418;
    public final static int upperT4 = 2132017471;
    public final static int upperU = 2132017211;
    public final static int upperU0 = 2132017263;
    public final static int upperU1 = 2132017315;
    public final static int upperU2 = 2132017367;
    /**
     * upperU3 is 2132017420 while upperT3 is 2132017418, so no field holds 2132017419. From here
     * to upperZ3, each upper3 value sits one above what an unbroken letter run from upperA3 would
     * give.
     */
    public final static int upperU3 = 2132017420;
    public final static int upperU4 = 2132017472;
    public final static int upperV = 2132017212;
    public final static int upperV0 = 2132017264;
    public final static int upperV1 = 2132017316;
    public final static int upperV2 = 2132017368;
    public final static int upperV3 = 2132017421;
    public final static int upperV4 = 2132017473;
    public final static int upperW = 2132017213;
    public final static int upperW0 = 2132017265;
    public final static int upperW1 = 2132017317;
    public final static int upperW2 = 2132017369;
    public final static int upperW3 = 2132017422;
    public final static int upperW4 = 2132017474;
    public final static int upperX = 2132017214;
    public final static int upperX0 = 2132017266;
    public final static int upperX1 = 2132017318;
    public final static int upperX2 = 2132017370;
    public final static int upperX3 = 2132017423;
    public final static int upperX4 = 2132017475;
    public final static int upperY = 2132017215;
    public final static int upperY0 = 2132017267;
    public final static int upperY1 = 2132017319;
    public final static int upperY2 = 2132017371;
    public final static int upperY3 = 2132017424;
    public final static int upperY4 = 2132017476;
    public final static int upperZ = 2132017216;
    public final static int upperZ0 = 2132017268;
    public final static int upperZ1 = 2132017320;
    public final static int upperZ2 = 2132017372;
    public final static int upperZ3 = 2132017425;
    /**
     * upperZ4, at 2132017477, ends the upper4 block, and lowerA5 continues at 2132017478.
     */
    public final static int upperZ4 = 2132017477;
    /**
     * lowerA, at 2132017162, is the smallest value in the class. The plain lower names span
     * 2132017162 to 2132017190, so lowerZ sits directly below upperA at 2132017191.
     */
    public final static int lowerA = 2132017162;
    /**
     * Lower blocks 0 to 4 each hold 26 consecutive values and precede the upper block with the
     * same suffix: lowerA0 to lowerZ0 fill 2132017217 to 2132017242, and upperA0 follows at
     * 2132017243.
     */
    public final static int lowerA0 = 2132017217;
    /**
     * One suffix step adds 52 here too, for example lowerA1 = 2132017217 + 52 = 2132017269. From
     * the plain name to suffix 0 the step is 2132017217 - 2132017162 = 55, because the plain lower
     * block spans 29 numbers and the plain upper block 26.
     */
    public final static int lowerA1 = 2132017269;
    public final static int lowerA2 = 2132017321;
    public final static int lowerA3 = 2132017373;
    /**
     * lowerA4 - lowerA3 is 2132017426 - 2132017373 = 53, the only lower step of 53 among the
     * suffixes, because the upper3 block between them spans 27 numbers.
     */
    public final static int lowerA4 = 2132017426;
    /**
     * lowerA5 - lowerA4 is back to 2132017478 - 2132017426 = 52, since lower4 and upper4 are both
     * unbroken blocks of 26.
     */
    public final static int lowerA5 = 2132017478;
    public final static int lowerB = 2132017163;
    public final static int lowerB0 = 2132017218;
    public final static int lowerB1 = 2132017270;
    public final static int lowerB2 = 2132017322;
    public final static int lowerB3 = 2132017374;
    public final static int lowerB4 = 2132017427;
    public final static int lowerB5 = 2132017479;
    public final static int lowerC = 2132017164;
    public final static int lowerC0 = 2132017219;
    public final static int lowerC1 = 2132017271;
    public final static int lowerC2 = 2132017323;
    public final static int lowerC3 = 2132017375;
    public final static int lowerC4 = 2132017428;
    public final static int lowerC5 = 2132017480;
    public final static int lowerD = 2132017165;
    public final static int lowerD0 = 2132017220;
    public final static int lowerD1 = 2132017272;
    public final static int lowerD2 = 2132017324;
    public final static int lowerD3 = 2132017376;
    public final static int lowerD4 = 2132017429;
    public final static int lowerD5 = 2132017481;
    public final static int lowerE = 2132017166;
    public final static int lowerE0 = 2132017221;
    public final static int lowerE1 = 2132017273;
    public final static int lowerE2 = 2132017325;
    public final static int lowerE3 = 2132017377;
    public final static int lowerE4 = 2132017430;
    public final static int lowerE5 = 2132017482;
    public final static int lowerF = 2132017167;
    public final static int lowerF0 = 2132017222;
    public final static int lowerF1 = 2132017274;
    public final static int lowerF2 = 2132017326;
    public final static int lowerF3 = 2132017378;
    public final static int lowerF4 = 2132017431;
    public final static int lowerF5 = 2132017483;
    public final static int lowerG = 2132017168;
    public final static int lowerG0 = 2132017223;
    public final static int lowerG1 = 2132017275;
    public final static int lowerG2 = 2132017327;
    public final static int lowerG3 = 2132017379;
    public final static int lowerG4 = 2132017432;
    public final static int lowerG5 = 2132017484;
    public final static int lowerH = 2132017169;
    public final static int lowerH0 = 2132017224;
    public final static int lowerH1 = 2132017276;
    public final static int lowerH2 = 2132017328;
    public final static int lowerH3 = 2132017380;
    public final static int lowerH4 = 2132017433;
    public final static int lowerH5 = 2132017485;
    public final static int lowerI = 2132017170;
    public final static int lowerI0 = 2132017225;
    public final static int lowerI1 = 2132017277;
    public final static int lowerI2 = 2132017329;
    public final static int lowerI3 = 2132017381;
    public final static int lowerI4 = 2132017434;
    public final static int lowerI5 = 2132017486;
    public final static int lowerJ = 2132017171;
    public final static int lowerJ0 = 2132017226;
    public final static int lowerJ1 = 2132017278;
    public final static int lowerJ2 = 2132017330;
    public final static int lowerJ3 = 2132017382;
    public final static int lowerJ4 = 2132017435;
    public final static int lowerJ5 = 2132017487;
    public final static int lowerK = 2132017172;
    public final static int lowerK0 = 2132017227;
    public final static int lowerK1 = 2132017279;
    public final static int lowerK2 = 2132017331;
    public final static int lowerK3 = 2132017383;
    public final static int lowerK4 = 2132017436;
    public final static int lowerK5 = 2132017488;
    public final static int lowerL = 2132017173;
    public final static int lowerL0 = 2132017228;
    public final static int lowerL1 = 2132017280;
    public final static int lowerL2 = 2132017332;
    public final static int lowerL3 = 2132017384;
    public final static int lowerL4 = 2132017437;
    public final static int lowerL5 = 2132017489;
    public final static int lowerM = 2132017174;
    public final static int lowerM0 = 2132017229;
    public final static int lowerM1 = 2132017281;
    public final static int lowerM2 = 2132017333;
    public final static int lowerM3 = 2132017385;
    public final static int lowerM4 = 2132017438;
    public final static int lowerM5 = 2132017490;
    public final static int lowerN = 2132017175;
    public final static int lowerN0 = 2132017230;
    public final static int lowerN1 = 2132017282;
    public final static int lowerN2 = 2132017334;
    public final static int lowerN3 = 2132017386;
    public final static int lowerN4 = 2132017439;
    public final static int lowerN5 = 2132017491;
    public final static int lowerO = 2132017176;
    public final static int lowerO0 = 2132017231;
    public final static int lowerO1 = 2132017283;
    public final static int lowerO2 = 2132017335;
    public final static int lowerO3 = 2132017387;
    public final static int lowerO4 = 2132017440;
    public final static int lowerO5 = 2132017492;
    public final static int lowerP = 2132017177;
    public final static int lowerP0 = 2132017232;
    public final static int lowerP1 = 2132017284;
    public final static int lowerP2 = 2132017336;
    public final static int lowerP3 = 2132017388;
    public final static int lowerP4 = 2132017441;
    public final static int lowerP5 = 2132017493;
    public final static int lowerQ = 2132017178;
    public final static int lowerQ0 = 2132017233;
    public final static int lowerQ1 = 2132017285;
    public final static int lowerQ2 = 2132017337;
    public final static int lowerQ3 = 2132017389;
    public final static int lowerQ4 = 2132017442;
    /**
     * lowerQ5 is 2132017495 while lowerP5 is 2132017493, leaving 2132017494 without a field.
     * lowerQ5 through lowerZ5 therefore sit one higher than an unbroken run from lowerA5, and the
     * block ends at 2132017504.
     */
    public final static int lowerQ5 = 2132017495;
    public final static int lowerR = 2132017179;
    public final static int lowerR0 = 2132017234;
    public final static int lowerR1 = 2132017286;
    public final static int lowerR2 = 2132017338;
    public final static int lowerR3 = 2132017390;
    public final static int lowerR4 = 2132017443;
    public final static int lowerR5 = 2132017496;
    /**
     * lowerS is 2132017182, three above lowerR at 2132017179, so 2132017180 and 2132017181 belong
     * to no field.
     */
    public final static int lowerS = 2132017182;
    public final static int lowerS0 = 2132017235;
    public final static int lowerS1 = 2132017287;
    public final static int lowerS2 = 2132017339;
    public final static int lowerS3 = 2132017391;
    public final static int lowerS4 = 2132017444;
    public final static int lowerS5 = 2132017497;
    public final static int lowerT = 2132017183;
    public final static int lowerT0 = 2132017236;
    public final static int lowerT1 = 2132017288;
    public final static int lowerT2 = 2132017340;
    public final static int lowerT3 = 2132017392;
    public final static int lowerT4 = 2132017445;
    public final static int lowerT5 = 2132017498;
    /**
     * lowerU is 2132017185, two above lowerT at 2132017183, so 2132017184 is skipped. Together
     * with the earlier skip, this makes the plain lower block span 29 numbers for 26 names.
     */
    public final static int lowerU = 2132017185;
    public final static int lowerU0 = 2132017237;
    public final static int lowerU1 = 2132017289;
    public final static int lowerU2 = 2132017341;
    public final static int lowerU3 = 2132017393;
    public final static int lowerU4 = 2132017446;
    public final static int lowerU5 = 2132017499;
    public final static int lowerV = 2132017186;
    public final static int lowerV0 = 2132017238;
    public final static int lowerV1 = 2132017290;
    public final static int lowerV2 = 2132017342;
    public final static int lowerV3 = 2132017394;
    public final static int lowerV4 = 2132017447;
    public final static int lowerV5 = 2132017500;
    public final static int lowerW = 2132017187;
    public final static int lowerW0 = 2132017239;
    public final static int lowerW1 = 2132017291;
    public final static int lowerW2 = 2132017343;
    public final static int lowerW3 = 2132017395;
    public final static int lowerW4 = 2132017448;
    public final static int lowerW5 = 2132017501;
    public final static int lowerX = 2132017188;
    public final static int lowerX0 = 2132017240;
    public final static int lowerX1 = 2132017292;
    public final static int lowerX2 = 2132017344;
    public final static int lowerX3 = 2132017396;
    public final static int lowerX4 = 2132017449;
    public final static int lowerX5 = 2132017502;
    public final static int lowerY = 2132017189;
    public final static int lowerY0 = 2132017241;
    public final static int lowerY1 = 2132017293;
    public final static int lowerY2 = 2132017345;
    public final static int lowerY3 = 2132017397;
    public final static int lowerY4 = 2132017450;
    public final static int lowerY5 = 2132017503;
    public final static int lowerZ = 2132017190;
    public final static int lowerZ0 = 2132017242;
    public final static int lowerZ1 = 2132017294;
    public final static int lowerZ2 = 2132017346;
    public final static int lowerZ3 = 2132017398;
    public final static int lowerZ4 = 2132017451;
    /**
     * lowerZ5 closes the lower5 block, and the next value, 2132017505, is upperA5.
     */
    public final static int lowerZ5 = 2132017504;
}
