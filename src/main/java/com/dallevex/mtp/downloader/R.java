package com.dallevex.mtp.downloader;

public final class R {
    public static final class string {
        public static final int download_cancel = 0x7f10019a;

        public static final int download_compeleted = 0x7f10019c;

        public static final int download_failed = 0x7f10019e;

        public static final int download_file_not_exist = 0x7f10019f;

        public static final int download_md5_failed = 0x7f1001a1;

        public static final int download_pause = 0x7f1001a3;

        public static final int download_waiting = 0x7f1001a5;

        public static final int mtp_app_name = 0x7f10069b;
    }

    public static final class dimen {
        public static final int mtp_dp0 = 0x7f0703fc;

        public static final int mtp_dp0_half = 0x7f0703fd;

        public static final int mtp_dp1 = 0x7f0703fe;

        public static final int mtp_dp10 = 0x7f0703ff;

        public static final int mtp_dp100 = 0x7f070400;

        public static final int mtp_dp100_half = 0x7f070401;

        public static final int mtp_dp101 = 0x7f070402;

        public static final int mtp_dp101_half = 0x7f070403;

        public static final int mtp_dp102 = 0x7f070404;

        public static final int mtp_dp102_half = 0x7f070405;

        public static final int mtp_dp103 = 0x7f070406;

        public static final int mtp_dp103_half = 0x7f070407;

        public static final int mtp_dp104 = 0x7f070408;

        public static final int mtp_dp104_half = 0x7f070409;

        public static final int mtp_dp105 = 0x7f07040a;

        public static final int mtp_dp105_half = 0x7f07040b;

        public static final int mtp_dp106 = 0x7f07040c;

        public static final int mtp_dp106_half = 0x7f07040d;

        public static final int mtp_dp107 = 0x7f07040e;

        public static final int mtp_dp107_half = 0x7f07040f;

        public static final int mtp_dp108 = 0x7f070410;

        public static final int mtp_dp108_half = 0x7f070411;

        public static final int mtp_dp109 = 0x7f070412;

        public static final int mtp_dp109_half = 0x7f070413;

        public static final int mtp_dp10_half = 0x7f070414;

        public static final int mtp_dp11 = 0x7f070415;

        public static final int mtp_dp110 = 0x7f070416;

        public static final int mtp_dp110_half = 0x7f070417;

        public static final int mtp_dp111 = 0x7f070418;

        public static final int mtp_dp111_half = 0x7f070419;

        public static final int mtp_dp112 = 0x7f07041a;

        public static final int mtp_dp112_half = 0x7f07041b;

        public static final int mtp_dp113 = 0x7f07041c;

        public static final int mtp_dp113_half = 0x7f07041d;

        public static final int mtp_dp114 = 0x7f07041e;

        public static final int mtp_dp114_half = 0x7f07041f;

        public static final int mtp_dp115 = 0x7f070420;

        public static final int mtp_dp115_half = 0x7f070421;

        public static final int mtp_dp116 = 0x7f070422;

        public static final int mtp_dp116_half = 0x7f070423;

        public static final int mtp_dp117 = 0x7f070424;

        public static final int mtp_dp117_half = 0x7f070425;

        public static final int mtp_dp118 = 0x7f070426;

        public static final int mtp_dp118_half = 0x7f070427;

        public static final int mtp_dp119 = 0x7f070428;

        public static final int mtp_dp119_half = 0x7f070429;

        public static final int mtp_dp11_half = 0x7f07042a;

        public static final int mtp_dp12 = 0x7f07042b;

        public static final int mtp_dp120 = 0x7f07042c;

        public static final int mtp_dp120_half = 0x7f07042d;

        public static final int mtp_dp121 = 0x7f07042e;

        public static final int mtp_dp121_half = 0x7f07042f;

        public static final int mtp_dp122 = 0x7f070430;

        public static final int mtp_dp122_half = 0x7f070431;

        public static final int mtp_dp123 = 0x7f070432;

        public static final int mtp_dp123_half = 0x7f070433;

        public static final int mtp_dp124 = 0x7f070434;

        public static final int mtp_dp124_half = 0x7f070435;

        public static final int mtp_dp125 = 0x7f070436;

        public static final int mtp_dp125_half = 0x7f070437;

        public static final int mtp_dp126 = 0x7f070438;

        public static final int mtp_dp126_half = 0x7f070439;

        public static final int mtp_dp127 = 0x7f07043a;

        public static final int mtp_dp127_half = 0x7f07043b;

        public static final int mtp_dp128 = 0x7f07043c;

        public static final int mtp_dp128_half = 0x7f07043d;

        public static final int mtp_dp129 = 0x7f07043e;

        public static final int mtp_dp129_half = 0x7f07043f;

        public static final int mtp_dp12_half = 0x7f070440;

        public static final int mtp_dp13 = 0x7f070441;

        public static final int mtp_dp130 = 0x7f070442;

        public static final int mtp_dp130_half = 0x7f070443;

        public static final int mtp_dp131 = 0x7f070444;

        public static final int mtp_dp131_half = 0x7f070445;

        public static final int mtp_dp132 = 0x7f070446;

        public static final int mtp_dp132_half = 0x7f070447;

        public static final int mtp_dp133 = 0x7f070448;

        public static final int mtp_dp133_half = 0x7f070449;

        public static final int mtp_dp134 = 0x7f07044a;

        public static final int mtp_dp134_half = 0x7f07044b;

        public static final int mtp_dp135 = 0x7f07044c;

        public static final int mtp_dp135_half = 0x7f07044d;

        public static final int mtp_dp136 = 0x7f07044e;

        public static final int mtp_dp136_half = 0x7f07044f;

        public static final int mtp_dp137 = 0x7f070450;

        public static final int mtp_dp137_half = 0x7f070451;

        public static final int mtp_dp138 = 0x7f070452;

        public static final int mtp_dp138_half = 0x7f070453;

        public static final int mtp_dp139 = 0x7f070454;

        public static final int mtp_dp139_half = 0x7f070455;

        public static final int mtp_dp13_half = 0x7f070456;

        public static final int mtp_dp14 = 0x7f070457;

        public static final int mtp_dp140 = 0x7f070458;

        public static final int mtp_dp140_half = 0x7f070459;

        public static final int mtp_dp141 = 0x7f07045a;

        public static final int mtp_dp141_half = 0x7f07045b;

        public static final int mtp_dp142 = 0x7f07045c;

        public static final int mtp_dp142_half = 0x7f07045d;

        public static final int mtp_dp143 = 0x7f07045e;

        public static final int mtp_dp143_half = 0x7f07045f;

        public static final int mtp_dp144 = 0x7f070460;

        public static final int mtp_dp144_half = 0x7f070461;

        public static final int mtp_dp145 = 0x7f070462;

        public static final int mtp_dp145_half = 0x7f070463;

        public static final int mtp_dp146 = 0x7f070464;

        public static final int mtp_dp146_half = 0x7f070465;

        public static final int mtp_dp147 = 0x7f070466;

        public static final int mtp_dp147_half = 0x7f070467;

        public static final int mtp_dp148 = 0x7f070468;

        public static final int mtp_dp148_half = 0x7f070469;

        public static final int mtp_dp149 = 0x7f07046a;

        public static final int mtp_dp149_half = 0x7f07046b;

        public static final int mtp_dp14_half = 0x7f07046c;

        public static final int mtp_dp15 = 0x7f07046d;

        public static final int mtp_dp150 = 0x7f07046e;

        public static final int mtp_dp150_half = 0x7f07046f;

        public static final int mtp_dp151 = 0x7f070470;

        public static final int mtp_dp151_half = 0x7f070471;

        public static final int mtp_dp152 = 0x7f070472;

        public static final int mtp_dp152_half = 0x7f070473;

        public static final int mtp_dp153 = 0x7f070474;

        public static final int mtp_dp153_half = 0x7f070475;

        public static final int mtp_dp154 = 0x7f070476;

        public static final int mtp_dp154_half = 0x7f070477;

        public static final int mtp_dp155 = 0x7f070478;

        public static final int mtp_dp155_half = 0x7f070479;

        public static final int mtp_dp156 = 0x7f07047a;

        public static final int mtp_dp156_half = 0x7f07047b;

        public static final int mtp_dp157 = 0x7f07047c;

        public static final int mtp_dp157_half = 0x7f07047d;

        public static final int mtp_dp158 = 0x7f07047e;

        public static final int mtp_dp158_half = 0x7f07047f;

        public static final int mtp_dp159 = 0x7f070480;

        public static final int mtp_dp159_half = 0x7f070481;

        public static final int mtp_dp15_half = 0x7f070482;

        public static final int mtp_dp16 = 0x7f070483;

        public static final int mtp_dp160 = 0x7f070484;

        public static final int mtp_dp160_half = 0x7f070485;

        public static final int mtp_dp161 = 0x7f070486;

        public static final int mtp_dp161_half = 0x7f070487;

        public static final int mtp_dp162 = 0x7f070488;

        public static final int mtp_dp162_half = 0x7f070489;

        public static final int mtp_dp163 = 0x7f07048a;

        public static final int mtp_dp163_half = 0x7f07048b;

        public static final int mtp_dp164 = 0x7f07048c;

        public static final int mtp_dp164_half = 0x7f07048d;

        public static final int mtp_dp165 = 0x7f07048e;

        public static final int mtp_dp165_half = 0x7f07048f;

        public static final int mtp_dp166 = 0x7f070490;

        public static final int mtp_dp166_half = 0x7f070491;

        public static final int mtp_dp167 = 0x7f070492;

        public static final int mtp_dp167_half = 0x7f070493;

        public static final int mtp_dp168 = 0x7f070494;

        public static final int mtp_dp168_half = 0x7f070495;

        public static final int mtp_dp169 = 0x7f070496;

        public static final int mtp_dp169_half = 0x7f070497;

        public static final int mtp_dp16_half = 0x7f070498;

        public static final int mtp_dp17 = 0x7f070499;

        public static final int mtp_dp170 = 0x7f07049a;

        public static final int mtp_dp170_half = 0x7f07049b;

        public static final int mtp_dp171 = 0x7f07049c;

        public static final int mtp_dp171_half = 0x7f07049d;

        public static final int mtp_dp172 = 0x7f07049e;

        public static final int mtp_dp172_half = 0x7f07049f;

        public static final int mtp_dp173 = 0x7f0704a0;

        public static final int mtp_dp173_half = 0x7f0704a1;

        public static final int mtp_dp174 = 0x7f0704a2;

        public static final int mtp_dp174_half = 0x7f0704a3;

        public static final int mtp_dp175 = 0x7f0704a4;

        public static final int mtp_dp175_half = 0x7f0704a5;

        public static final int mtp_dp176 = 0x7f0704a6;

        public static final int mtp_dp176_half = 0x7f0704a7;

        public static final int mtp_dp177 = 0x7f0704a8;

        public static final int mtp_dp177_half = 0x7f0704a9;

        public static final int mtp_dp178 = 0x7f0704aa;

        public static final int mtp_dp178_half = 0x7f0704ab;

        public static final int mtp_dp179 = 0x7f0704ac;

        public static final int mtp_dp179_half = 0x7f0704ad;

        public static final int mtp_dp17_half = 0x7f0704ae;

        public static final int mtp_dp18 = 0x7f0704af;

        public static final int mtp_dp180 = 0x7f0704b0;

        public static final int mtp_dp180_half = 0x7f0704b1;

        public static final int mtp_dp181 = 0x7f0704b2;

        public static final int mtp_dp181_half = 0x7f0704b3;

        public static final int mtp_dp182 = 0x7f0704b4;

        public static final int mtp_dp182_half = 0x7f0704b5;

        public static final int mtp_dp183 = 0x7f0704b6;

        public static final int mtp_dp183_half = 0x7f0704b7;

        public static final int mtp_dp184 = 0x7f0704b8;

        public static final int mtp_dp184_half = 0x7f0704b9;

        public static final int mtp_dp185 = 0x7f0704ba;

        public static final int mtp_dp185_half = 0x7f0704bb;

        public static final int mtp_dp186 = 0x7f0704bc;

        public static final int mtp_dp186_half = 0x7f0704bd;

        public static final int mtp_dp187 = 0x7f0704be;

        public static final int mtp_dp187_half = 0x7f0704bf;

        public static final int mtp_dp188 = 0x7f0704c0;

        public static final int mtp_dp188_half = 0x7f0704c1;

        public static final int mtp_dp189 = 0x7f0704c2;

        public static final int mtp_dp189_half = 0x7f0704c3;

        public static final int mtp_dp18_half = 0x7f0704c4;

        public static final int mtp_dp19 = 0x7f0704c5;

        public static final int mtp_dp190 = 0x7f0704c6;

        public static final int mtp_dp190_half = 0x7f0704c7;

        public static final int mtp_dp191 = 0x7f0704c8;

        public static final int mtp_dp191_half = 0x7f0704c9;

        public static final int mtp_dp192 = 0x7f0704ca;

        public static final int mtp_dp192_half = 0x7f0704cb;

        public static final int mtp_dp193 = 0x7f0704cc;

        public static final int mtp_dp193_half = 0x7f0704cd;

        public static final int mtp_dp194 = 0x7f0704ce;

        public static final int mtp_dp194_half = 0x7f0704cf;

        public static final int mtp_dp195 = 0x7f0704d0;

        public static final int mtp_dp195_half = 0x7f0704d1;

        public static final int mtp_dp196 = 0x7f0704d2;

        public static final int mtp_dp196_half = 0x7f0704d3;

        public static final int mtp_dp197 = 0x7f0704d4;

        public static final int mtp_dp197_half = 0x7f0704d5;

        public static final int mtp_dp198 = 0x7f0704d6;

        public static final int mtp_dp198_half = 0x7f0704d7;

        public static final int mtp_dp199 = 0x7f0704d8;

        public static final int mtp_dp199_half = 0x7f0704d9;

        public static final int mtp_dp19_half = 0x7f0704da;

        public static final int mtp_dp1_half = 0x7f0704db;

        public static final int mtp_dp2 = 0x7f0704dc;

        public static final int mtp_dp20 = 0x7f0704dd;

        public static final int mtp_dp200 = 0x7f0704de;

        public static final int mtp_dp200_half = 0x7f0704df;

        public static final int mtp_dp201 = 0x7f0704e0;

        public static final int mtp_dp201_half = 0x7f0704e1;

        public static final int mtp_dp202 = 0x7f0704e2;

        public static final int mtp_dp202_half = 0x7f0704e3;

        public static final int mtp_dp203 = 0x7f0704e4;

        public static final int mtp_dp203_half = 0x7f0704e5;

        public static final int mtp_dp204 = 0x7f0704e6;

        public static final int mtp_dp204_half = 0x7f0704e7;

        public static final int mtp_dp205 = 0x7f0704e8;

        public static final int mtp_dp205_half = 0x7f0704e9;

        public static final int mtp_dp206 = 0x7f0704ea;

        public static final int mtp_dp206_half = 0x7f0704eb;

        public static final int mtp_dp207 = 0x7f0704ec;

        public static final int mtp_dp207_half = 0x7f0704ed;

        public static final int mtp_dp208 = 0x7f0704ee;

        public static final int mtp_dp208_half = 0x7f0704ef;

        public static final int mtp_dp209 = 0x7f0704f0;

        public static final int mtp_dp209_half = 0x7f0704f1;

        public static final int mtp_dp20_half = 0x7f0704f2;

        public static final int mtp_dp21 = 0x7f0704f3;

        public static final int mtp_dp210 = 0x7f0704f4;

        public static final int mtp_dp210_half = 0x7f0704f5;

        public static final int mtp_dp211 = 0x7f0704f6;

        public static final int mtp_dp211_half = 0x7f0704f7;

        public static final int mtp_dp212 = 0x7f0704f8;

        public static final int mtp_dp212_half = 0x7f0704f9;

        public static final int mtp_dp213 = 0x7f0704fa;

        public static final int mtp_dp213_half = 0x7f0704fb;

        public static final int mtp_dp214 = 0x7f0704fc;

        public static final int mtp_dp214_half = 0x7f0704fd;

        public static final int mtp_dp215 = 0x7f0704fe;

        public static final int mtp_dp215_half = 0x7f0704ff;

        public static final int mtp_dp216 = 0x7f070500;

        public static final int mtp_dp216_half = 0x7f070501;

        public static final int mtp_dp217 = 0x7f070502;

        public static final int mtp_dp217_half = 0x7f070503;

        public static final int mtp_dp218 = 0x7f070504;

        public static final int mtp_dp218_half = 0x7f070505;

        public static final int mtp_dp219 = 0x7f070506;

        public static final int mtp_dp219_half = 0x7f070507;

        public static final int mtp_dp21_half = 0x7f070508;

        public static final int mtp_dp22 = 0x7f070509;

        public static final int mtp_dp220 = 0x7f07050a;

        public static final int mtp_dp220_half = 0x7f07050b;

        public static final int mtp_dp221 = 0x7f07050c;

        public static final int mtp_dp221_half = 0x7f07050d;

        public static final int mtp_dp222 = 0x7f07050e;

        public static final int mtp_dp222_half = 0x7f07050f;

        public static final int mtp_dp223 = 0x7f070510;

        public static final int mtp_dp223_half = 0x7f070511;

        public static final int mtp_dp224 = 0x7f070512;

        public static final int mtp_dp224_half = 0x7f070513;

        public static final int mtp_dp225 = 0x7f070514;

        public static final int mtp_dp225_half = 0x7f070515;

        public static final int mtp_dp226 = 0x7f070516;

        public static final int mtp_dp226_half = 0x7f070517;

        public static final int mtp_dp227 = 0x7f070518;

        public static final int mtp_dp227_half = 0x7f070519;

        public static final int mtp_dp228 = 0x7f07051a;

        public static final int mtp_dp228_half = 0x7f07051b;

        public static final int mtp_dp229 = 0x7f07051c;

        public static final int mtp_dp229_half = 0x7f07051d;

        public static final int mtp_dp22_half = 0x7f07051e;

        public static final int mtp_dp23 = 0x7f07051f;

        public static final int mtp_dp230 = 0x7f070520;

        public static final int mtp_dp230_half = 0x7f070521;

        public static final int mtp_dp231 = 0x7f070522;

        public static final int mtp_dp231_half = 0x7f070523;

        public static final int mtp_dp232 = 0x7f070524;

        public static final int mtp_dp232_half = 0x7f070525;

        public static final int mtp_dp233 = 0x7f070526;

        public static final int mtp_dp233_half = 0x7f070527;

        public static final int mtp_dp234 = 0x7f070528;

        public static final int mtp_dp234_half = 0x7f070529;

        public static final int mtp_dp235 = 0x7f07052a;

        public static final int mtp_dp235_half = 0x7f07052b;

        public static final int mtp_dp236 = 0x7f07052c;

        public static final int mtp_dp236_half = 0x7f07052d;

        public static final int mtp_dp237 = 0x7f07052e;

        public static final int mtp_dp237_half = 0x7f07052f;

        public static final int mtp_dp238 = 0x7f070530;

        public static final int mtp_dp238_half = 0x7f070531;

        public static final int mtp_dp239 = 0x7f070532;

        public static final int mtp_dp239_half = 0x7f070533;

        public static final int mtp_dp23_half = 0x7f070534;

        public static final int mtp_dp24 = 0x7f070535;

        public static final int mtp_dp240 = 0x7f070536;

        public static final int mtp_dp240_half = 0x7f070537;

        public static final int mtp_dp241 = 0x7f070538;

        public static final int mtp_dp241_half = 0x7f070539;

        public static final int mtp_dp242 = 0x7f07053a;

        public static final int mtp_dp242_half = 0x7f07053b;

        public static final int mtp_dp243 = 0x7f07053c;

        public static final int mtp_dp243_half = 0x7f07053d;

        public static final int mtp_dp244 = 0x7f07053e;

        public static final int mtp_dp244_half = 0x7f07053f;

        public static final int mtp_dp245 = 0x7f070540;

        public static final int mtp_dp245_half = 0x7f070541;

        public static final int mtp_dp246 = 0x7f070542;

        public static final int mtp_dp246_half = 0x7f070543;

        public static final int mtp_dp247 = 0x7f070544;

        public static final int mtp_dp247_half = 0x7f070545;

        public static final int mtp_dp248 = 0x7f070546;

        public static final int mtp_dp248_half = 0x7f070547;

        public static final int mtp_dp249 = 0x7f070548;

        public static final int mtp_dp249_half = 0x7f070549;

        public static final int mtp_dp24_half = 0x7f07054a;

        public static final int mtp_dp25 = 0x7f07054b;

        public static final int mtp_dp250 = 0x7f07054c;

        public static final int mtp_dp250_half = 0x7f07054d;

        public static final int mtp_dp251 = 0x7f07054e;

        public static final int mtp_dp251_half = 0x7f07054f;

        public static final int mtp_dp252 = 0x7f070550;

        public static final int mtp_dp252_half = 0x7f070551;

        public static final int mtp_dp253 = 0x7f070552;

        public static final int mtp_dp253_half = 0x7f070553;

        public static final int mtp_dp254 = 0x7f070554;

        public static final int mtp_dp254_half = 0x7f070555;

        public static final int mtp_dp255 = 0x7f070556;

        public static final int mtp_dp255_half = 0x7f070557;

        public static final int mtp_dp256 = 0x7f070558;

        public static final int mtp_dp256_half = 0x7f070559;

        public static final int mtp_dp257 = 0x7f07055a;

        public static final int mtp_dp257_half = 0x7f07055b;

        public static final int mtp_dp258 = 0x7f07055c;

        public static final int mtp_dp258_half = 0x7f07055d;

        public static final int mtp_dp259 = 0x7f07055e;

        public static final int mtp_dp259_half = 0x7f07055f;

        public static final int mtp_dp25_half = 0x7f070560;

        public static final int mtp_dp26 = 0x7f070561;

        public static final int mtp_dp260 = 0x7f070562;

        public static final int mtp_dp260_half = 0x7f070563;

        public static final int mtp_dp261 = 0x7f070564;

        public static final int mtp_dp261_half = 0x7f070565;

        public static final int mtp_dp262 = 0x7f070566;

        public static final int mtp_dp262_half = 0x7f070567;

        public static final int mtp_dp263 = 0x7f070568;

        public static final int mtp_dp263_half = 0x7f070569;

        public static final int mtp_dp264 = 0x7f07056a;

        public static final int mtp_dp264_half = 0x7f07056b;

        public static final int mtp_dp265 = 0x7f07056c;

        public static final int mtp_dp265_half = 0x7f07056d;

        public static final int mtp_dp266 = 0x7f07056e;

        public static final int mtp_dp266_half = 0x7f07056f;

        public static final int mtp_dp267 = 0x7f070570;

        public static final int mtp_dp267_half = 0x7f070571;

        public static final int mtp_dp268 = 0x7f070572;

        public static final int mtp_dp268_half = 0x7f070573;

        public static final int mtp_dp269 = 0x7f070574;

        public static final int mtp_dp269_half = 0x7f070575;

        public static final int mtp_dp26_half = 0x7f070576;

        public static final int mtp_dp27 = 0x7f070577;

        public static final int mtp_dp270 = 0x7f070578;

        public static final int mtp_dp270_half = 0x7f070579;

        public static final int mtp_dp271 = 0x7f07057a;

        public static final int mtp_dp271_half = 0x7f07057b;

        public static final int mtp_dp272 = 0x7f07057c;

        public static final int mtp_dp272_half = 0x7f07057d;

        public static final int mtp_dp273 = 0x7f07057e;

        public static final int mtp_dp273_half = 0x7f07057f;

        public static final int mtp_dp274 = 0x7f070580;

        public static final int mtp_dp274_half = 0x7f070581;

        public static final int mtp_dp275 = 0x7f070582;

        public static final int mtp_dp275_half = 0x7f070583;

        public static final int mtp_dp276 = 0x7f070584;

        public static final int mtp_dp276_half = 0x7f070585;

        public static final int mtp_dp277 = 0x7f070586;

        public static final int mtp_dp277_half = 0x7f070587;

        public static final int mtp_dp278 = 0x7f070588;

        public static final int mtp_dp278_half = 0x7f070589;

        public static final int mtp_dp279 = 0x7f07058a;

        public static final int mtp_dp279_half = 0x7f07058b;

        public static final int mtp_dp27_half = 0x7f07058c;

        public static final int mtp_dp28 = 0x7f07058d;

        public static final int mtp_dp280 = 0x7f07058e;

        public static final int mtp_dp280_half = 0x7f07058f;

        public static final int mtp_dp281 = 0x7f070590;

        public static final int mtp_dp281_half = 0x7f070591;

        public static final int mtp_dp282 = 0x7f070592;

        public static final int mtp_dp282_half = 0x7f070593;

        public static final int mtp_dp283 = 0x7f070594;

        public static final int mtp_dp283_half = 0x7f070595;

        public static final int mtp_dp284 = 0x7f070596;

        public static final int mtp_dp284_half = 0x7f070597;

        public static final int mtp_dp285 = 0x7f070598;

        public static final int mtp_dp285_half = 0x7f070599;

        public static final int mtp_dp286 = 0x7f07059a;

        public static final int mtp_dp286_half = 0x7f07059b;

        public static final int mtp_dp287 = 0x7f07059c;

        public static final int mtp_dp287_half = 0x7f07059d;

        public static final int mtp_dp288 = 0x7f07059e;

        public static final int mtp_dp288_half = 0x7f07059f;

        public static final int mtp_dp289 = 0x7f0705a0;

        public static final int mtp_dp289_half = 0x7f0705a1;

        public static final int mtp_dp28_half = 0x7f0705a2;

        public static final int mtp_dp29 = 0x7f0705a3;

        public static final int mtp_dp290 = 0x7f0705a4;

        public static final int mtp_dp290_half = 0x7f0705a5;

        public static final int mtp_dp291 = 0x7f0705a6;

        public static final int mtp_dp291_half = 0x7f0705a7;

        public static final int mtp_dp292 = 0x7f0705a8;

        public static final int mtp_dp292_half = 0x7f0705a9;

        public static final int mtp_dp293 = 0x7f0705aa;

        public static final int mtp_dp293_half = 0x7f0705ab;

        public static final int mtp_dp294 = 0x7f0705ac;

        public static final int mtp_dp294_half = 0x7f0705ad;

        public static final int mtp_dp295 = 0x7f0705ae;

        public static final int mtp_dp295_half = 0x7f0705af;

        public static final int mtp_dp296 = 0x7f0705b0;

        public static final int mtp_dp296_half = 0x7f0705b1;

        public static final int mtp_dp297 = 0x7f0705b2;

        public static final int mtp_dp297_half = 0x7f0705b3;

        public static final int mtp_dp298 = 0x7f0705b4;

        public static final int mtp_dp298_half = 0x7f0705b5;

        public static final int mtp_dp299 = 0x7f0705b6;

        public static final int mtp_dp299_half = 0x7f0705b7;

        public static final int mtp_dp29_half = 0x7f0705b8;

        public static final int mtp_dp2_half = 0x7f0705b9;

        public static final int mtp_dp3 = 0x7f0705ba;

        public static final int mtp_dp30 = 0x7f0705bb;

        public static final int mtp_dp300 = 0x7f0705bc;

        public static final int mtp_dp300_half = 0x7f0705bd;

        public static final int mtp_dp301 = 0x7f0705be;

        public static final int mtp_dp301_half = 0x7f0705bf;

        public static final int mtp_dp302 = 0x7f0705c0;

        public static final int mtp_dp302_half = 0x7f0705c1;

        public static final int mtp_dp303 = 0x7f0705c2;

        public static final int mtp_dp303_half = 0x7f0705c3;

        public static final int mtp_dp304 = 0x7f0705c4;

        public static final int mtp_dp304_half = 0x7f0705c5;

        public static final int mtp_dp305 = 0x7f0705c6;

        public static final int mtp_dp305_half = 0x7f0705c7;

        public static final int mtp_dp306 = 0x7f0705c8;

        public static final int mtp_dp306_half = 0x7f0705c9;

        public static final int mtp_dp307 = 0x7f0705ca;

        public static final int mtp_dp307_half = 0x7f0705cb;

        public static final int mtp_dp308 = 0x7f0705cc;

        public static final int mtp_dp308_half = 0x7f0705cd;

        public static final int mtp_dp309 = 0x7f0705ce;

        public static final int mtp_dp309_half = 0x7f0705cf;

        public static final int mtp_dp30_half = 0x7f0705d0;

        public static final int mtp_dp31 = 0x7f0705d1;

        public static final int mtp_dp310 = 0x7f0705d2;

        public static final int mtp_dp310_half = 0x7f0705d3;

        public static final int mtp_dp311 = 0x7f0705d4;

        public static final int mtp_dp311_half = 0x7f0705d5;

        public static final int mtp_dp312 = 0x7f0705d6;

        public static final int mtp_dp312_half = 0x7f0705d7;

        public static final int mtp_dp313 = 0x7f0705d8;

        public static final int mtp_dp313_half = 0x7f0705d9;

        public static final int mtp_dp314 = 0x7f0705da;

        public static final int mtp_dp314_half = 0x7f0705db;

        public static final int mtp_dp315 = 0x7f0705dc;

        public static final int mtp_dp315_half = 0x7f0705dd;

        public static final int mtp_dp316 = 0x7f0705de;

        public static final int mtp_dp316_half = 0x7f0705df;

        public static final int mtp_dp317 = 0x7f0705e0;

        public static final int mtp_dp317_half = 0x7f0705e1;

        public static final int mtp_dp318 = 0x7f0705e2;

        public static final int mtp_dp318_half = 0x7f0705e3;

        public static final int mtp_dp319 = 0x7f0705e4;

        public static final int mtp_dp319_half = 0x7f0705e5;

        public static final int mtp_dp31_half = 0x7f0705e6;

        public static final int mtp_dp32 = 0x7f0705e7;

        public static final int mtp_dp320 = 0x7f0705e8;

        public static final int mtp_dp320_half = 0x7f0705e9;

        public static final int mtp_dp321 = 0x7f0705ea;

        public static final int mtp_dp321_half = 0x7f0705eb;

        public static final int mtp_dp322 = 0x7f0705ec;

        public static final int mtp_dp322_half = 0x7f0705ed;

        public static final int mtp_dp323 = 0x7f0705ee;

        public static final int mtp_dp323_half = 0x7f0705ef;

        public static final int mtp_dp324 = 0x7f0705f0;

        public static final int mtp_dp324_half = 0x7f0705f1;

        public static final int mtp_dp325 = 0x7f0705f2;

        public static final int mtp_dp325_half = 0x7f0705f3;

        public static final int mtp_dp326 = 0x7f0705f4;

        public static final int mtp_dp326_half = 0x7f0705f5;

        public static final int mtp_dp327 = 0x7f0705f6;

        public static final int mtp_dp327_half = 0x7f0705f7;

        public static final int mtp_dp328 = 0x7f0705f8;

        public static final int mtp_dp328_half = 0x7f0705f9;

        public static final int mtp_dp329 = 0x7f0705fa;

        public static final int mtp_dp329_half = 0x7f0705fb;

        public static final int mtp_dp32_half = 0x7f0705fc;

        public static final int mtp_dp33 = 0x7f0705fd;

        public static final int mtp_dp330 = 0x7f0705fe;

        public static final int mtp_dp330_half = 0x7f0705ff;

        public static final int mtp_dp331 = 0x7f070600;

        public static final int mtp_dp331_half = 0x7f070601;

        public static final int mtp_dp332 = 0x7f070602;

        public static final int mtp_dp332_half = 0x7f070603;

        public static final int mtp_dp333 = 0x7f070604;

        public static final int mtp_dp333_half = 0x7f070605;

        public static final int mtp_dp334 = 0x7f070606;

        public static final int mtp_dp334_half = 0x7f070607;

        public static final int mtp_dp335 = 0x7f070608;

        public static final int mtp_dp335_half = 0x7f070609;

        public static final int mtp_dp336 = 0x7f07060a;

        public static final int mtp_dp336_half = 0x7f07060b;

        public static final int mtp_dp337 = 0x7f07060c;

        public static final int mtp_dp337_half = 0x7f07060d;

        public static final int mtp_dp338 = 0x7f07060e;

        public static final int mtp_dp338_half = 0x7f07060f;

        public static final int mtp_dp339 = 0x7f070610;

        public static final int mtp_dp339_half = 0x7f070611;

        public static final int mtp_dp33_half = 0x7f070612;

        public static final int mtp_dp34 = 0x7f070613;

        public static final int mtp_dp340 = 0x7f070614;

        public static final int mtp_dp340_half = 0x7f070615;

        public static final int mtp_dp341 = 0x7f070616;

        public static final int mtp_dp341_half = 0x7f070617;

        public static final int mtp_dp342 = 0x7f070618;

        public static final int mtp_dp342_half = 0x7f070619;

        public static final int mtp_dp343 = 0x7f07061a;

        public static final int mtp_dp343_half = 0x7f07061b;

        public static final int mtp_dp344 = 0x7f07061c;

        public static final int mtp_dp344_half = 0x7f07061d;

        public static final int mtp_dp345 = 0x7f07061e;

        public static final int mtp_dp345_half = 0x7f07061f;

        public static final int mtp_dp346 = 0x7f070620;

        public static final int mtp_dp346_half = 0x7f070621;

        public static final int mtp_dp347 = 0x7f070622;

        public static final int mtp_dp347_half = 0x7f070623;

        public static final int mtp_dp348 = 0x7f070624;

        public static final int mtp_dp348_half = 0x7f070625;

        public static final int mtp_dp349 = 0x7f070626;

        public static final int mtp_dp349_half = 0x7f070627;

        public static final int mtp_dp34_half = 0x7f070628;

        public static final int mtp_dp35 = 0x7f070629;

        public static final int mtp_dp350 = 0x7f07062a;

        public static final int mtp_dp350_half = 0x7f07062b;

        public static final int mtp_dp351 = 0x7f07062c;

        public static final int mtp_dp351_half = 0x7f07062d;

        public static final int mtp_dp352 = 0x7f07062e;

        public static final int mtp_dp352_half = 0x7f07062f;

        public static final int mtp_dp353 = 0x7f070630;

        public static final int mtp_dp353_half = 0x7f070631;

        public static final int mtp_dp354 = 0x7f070632;

        public static final int mtp_dp354_half = 0x7f070633;

        public static final int mtp_dp355 = 0x7f070634;

        public static final int mtp_dp355_half = 0x7f070635;

        public static final int mtp_dp356 = 0x7f070636;

        public static final int mtp_dp356_half = 0x7f070637;

        public static final int mtp_dp357 = 0x7f070638;

        public static final int mtp_dp357_half = 0x7f070639;

        public static final int mtp_dp358 = 0x7f07063a;

        public static final int mtp_dp358_half = 0x7f07063b;

        public static final int mtp_dp359 = 0x7f07063c;

        public static final int mtp_dp359_half = 0x7f07063d;

        public static final int mtp_dp35_half = 0x7f07063e;

        public static final int mtp_dp36 = 0x7f07063f;

        public static final int mtp_dp360 = 0x7f070640;

        public static final int mtp_dp36_half = 0x7f070641;

        public static final int mtp_dp37 = 0x7f070642;

        public static final int mtp_dp37_half = 0x7f070643;

        public static final int mtp_dp38 = 0x7f070644;

        public static final int mtp_dp38_half = 0x7f070645;

        public static final int mtp_dp39 = 0x7f070646;

        public static final int mtp_dp39_half = 0x7f070647;

        public static final int mtp_dp3_half = 0x7f070648;

        public static final int mtp_dp4 = 0x7f070649;

        public static final int mtp_dp40 = 0x7f07064a;

        public static final int mtp_dp40_half = 0x7f07064b;

        public static final int mtp_dp41 = 0x7f07064c;

        public static final int mtp_dp41_half = 0x7f07064d;

        public static final int mtp_dp42 = 0x7f07064e;

        public static final int mtp_dp42_half = 0x7f07064f;

        public static final int mtp_dp43 = 0x7f070650;

        public static final int mtp_dp43_half = 0x7f070651;

        public static final int mtp_dp44 = 0x7f070652;

        public static final int mtp_dp44_half = 0x7f070653;

        public static final int mtp_dp45 = 0x7f070654;

        public static final int mtp_dp45_half = 0x7f070655;

        public static final int mtp_dp46 = 0x7f070656;

        public static final int mtp_dp46_half = 0x7f070657;

        public static final int mtp_dp47 = 0x7f070658;

        public static final int mtp_dp47_half = 0x7f070659;

        public static final int mtp_dp48 = 0x7f07065a;

        public static final int mtp_dp48_half = 0x7f07065b;

        public static final int mtp_dp49 = 0x7f07065c;

        public static final int mtp_dp49_half = 0x7f07065d;

        public static final int mtp_dp4_half = 0x7f07065e;

        public static final int mtp_dp5 = 0x7f07065f;

        public static final int mtp_dp50 = 0x7f070660;

        public static final int mtp_dp50_half = 0x7f070661;

        public static final int mtp_dp51 = 0x7f070662;

        public static final int mtp_dp51_half = 0x7f070663;

        public static final int mtp_dp52 = 0x7f070664;

        public static final int mtp_dp52_half = 0x7f070665;

        public static final int mtp_dp53 = 0x7f070666;

        public static final int mtp_dp53_half = 0x7f070667;

        public static final int mtp_dp54 = 0x7f070668;

        public static final int mtp_dp54_half = 0x7f070669;

        public static final int mtp_dp55 = 0x7f07066a;

        public static final int mtp_dp55_half = 0x7f07066b;

        public static final int mtp_dp56 = 0x7f07066c;

        public static final int mtp_dp56_half = 0x7f07066d;

        public static final int mtp_dp57 = 0x7f07066e;

        public static final int mtp_dp57_half = 0x7f07066f;

        public static final int mtp_dp58 = 0x7f070670;

        public static final int mtp_dp58_half = 0x7f070671;

        public static final int mtp_dp59 = 0x7f070672;

        public static final int mtp_dp59_half = 0x7f070673;

        public static final int mtp_dp5_half = 0x7f070674;

        public static final int mtp_dp6 = 0x7f070675;

        public static final int mtp_dp60 = 0x7f070676;

        public static final int mtp_dp60_half = 0x7f070677;

        public static final int mtp_dp61 = 0x7f070678;

        public static final int mtp_dp61_half = 0x7f070679;

        public static final int mtp_dp62 = 0x7f07067a;

        public static final int mtp_dp62_half = 0x7f07067b;

        public static final int mtp_dp63 = 0x7f07067c;

        public static final int mtp_dp63_half = 0x7f07067d;

        public static final int mtp_dp64 = 0x7f07067e;

        public static final int mtp_dp64_half = 0x7f07067f;

        public static final int mtp_dp65 = 0x7f070680;

        public static final int mtp_dp65_half = 0x7f070681;

        public static final int mtp_dp66 = 0x7f070682;

        public static final int mtp_dp66_half = 0x7f070683;

        public static final int mtp_dp67 = 0x7f070684;

        public static final int mtp_dp67_half = 0x7f070685;

        public static final int mtp_dp68 = 0x7f070686;

        public static final int mtp_dp68_half = 0x7f070687;

        public static final int mtp_dp69 = 0x7f070688;

        public static final int mtp_dp69_half = 0x7f070689;

        public static final int mtp_dp6_half = 0x7f07068a;

        public static final int mtp_dp7 = 0x7f07068b;

        public static final int mtp_dp70 = 0x7f07068c;

        public static final int mtp_dp70_half = 0x7f07068d;

        public static final int mtp_dp71 = 0x7f07068e;

        public static final int mtp_dp71_half = 0x7f07068f;

        public static final int mtp_dp72 = 0x7f070690;

        public static final int mtp_dp72_half = 0x7f070691;

        public static final int mtp_dp73 = 0x7f070692;

        public static final int mtp_dp73_half = 0x7f070693;

        public static final int mtp_dp74 = 0x7f070694;

        public static final int mtp_dp74_half = 0x7f070695;

        public static final int mtp_dp75 = 0x7f070696;

        public static final int mtp_dp75_half = 0x7f070697;

        public static final int mtp_dp76 = 0x7f070698;

        public static final int mtp_dp76_half = 0x7f070699;

        public static final int mtp_dp77 = 0x7f07069a;

        public static final int mtp_dp77_half = 0x7f07069b;

        public static final int mtp_dp78 = 0x7f07069c;

        public static final int mtp_dp78_half = 0x7f07069d;

        public static final int mtp_dp79 = 0x7f07069e;

        public static final int mtp_dp79_half = 0x7f07069f;

        public static final int mtp_dp7_half = 0x7f0706a0;

        public static final int mtp_dp8 = 0x7f0706a1;

        public static final int mtp_dp80 = 0x7f0706a2;

        public static final int mtp_dp80_half = 0x7f0706a3;

        public static final int mtp_dp81 = 0x7f0706a4;

        public static final int mtp_dp81_half = 0x7f0706a5;

        public static final int mtp_dp82 = 0x7f0706a6;

        public static final int mtp_dp82_half = 0x7f0706a7;

        public static final int mtp_dp83 = 0x7f0706a8;

        public static final int mtp_dp83_half = 0x7f0706a9;

        public static final int mtp_dp84 = 0x7f0706aa;

        public static final int mtp_dp84_half = 0x7f0706ab;

        public static final int mtp_dp85 = 0x7f0706ac;

        public static final int mtp_dp85_half = 0x7f0706ad;

        public static final int mtp_dp86 = 0x7f0706ae;

        public static final int mtp_dp86_half = 0x7f0706af;

        public static final int mtp_dp87 = 0x7f0706b0;

        public static final int mtp_dp87_half = 0x7f0706b1;

        public static final int mtp_dp88 = 0x7f0706b2;

        public static final int mtp_dp88_half = 0x7f0706b3;

        public static final int mtp_dp89 = 0x7f0706b4;

        public static final int mtp_dp89_half = 0x7f0706b5;

        public static final int mtp_dp8_half = 0x7f0706b6;

        public static final int mtp_dp9 = 0x7f0706b7;

        public static final int mtp_dp90 = 0x7f0706b8;

        public static final int mtp_dp90_half = 0x7f0706b9;

        public static final int mtp_dp91 = 0x7f0706ba;

        public static final int mtp_dp91_half = 0x7f0706bb;

        public static final int mtp_dp92 = 0x7f0706bc;

        public static final int mtp_dp92_half = 0x7f0706bd;

        public static final int mtp_dp93 = 0x7f0706be;

        public static final int mtp_dp93_half = 0x7f0706bf;

        public static final int mtp_dp94 = 0x7f0706c0;

        public static final int mtp_dp94_half = 0x7f0706c1;

        public static final int mtp_dp95 = 0x7f0706c2;

        public static final int mtp_dp95_half = 0x7f0706c3;

        public static final int mtp_dp96 = 0x7f0706c4;

        public static final int mtp_dp96_half = 0x7f0706c5;

        public static final int mtp_dp97 = 0x7f0706c6;

        public static final int mtp_dp97_half = 0x7f0706c7;

        public static final int mtp_dp98 = 0x7f0706c8;

        public static final int mtp_dp98_half = 0x7f0706c9;

        public static final int mtp_dp99 = 0x7f0706ca;

        public static final int mtp_dp99_half = 0x7f0706cb;

        public static final int mtp_dp9_half = 0x7f0706cc;

        public static final int mtp_n_dp14 = 0x7f0706cd;

        public static final int mtp_n_dp15 = 0x7f0706ce;
    }

    public static final class drawable {
        public static final int background_to_pause = 0x7f0800ba;

        public static final int background_to_pause_selector = 0x7f0800bb;

        public static final int background_to_resume = 0x7f0800bc;

        public static final int background_to_resume_selector = 0x7f0800bd;

        public static final int download_progress_horizontal = 0x7f08015f;

        public static final int mtp_huya_download_icon = 0x7f0808a1;

        public static final int mtp_huya_notification_icon = 0x7f0808a2;

        public static final int remoteviews_notification_icon = 0x7f0809af;
    }

    public static final class id {
        public static final int download_progressbar = 0x7f0901b6;

        public static final int ibtn_download = 0x7f0904c7;

        public static final int iv_icon = 0x7f090528;

        public static final int notification_container = 0x7f0906d3;

        public static final int tv_detail = 0x7f0908d3;

        public static final int tv_name = 0x7f090964;

        public static final int tv_speed = 0x7f09097b;
    }

    public static final class layout {
        public static final int remoteviews_download_notification = 0x7f0c025e;
    }

    public static final class xml {
        public static final int mtp_file_paths = 0x7f130004;
    }

    public static final class style {
        public static final int NotificationText = 0x7f110138;

        public static final int NotificationTitle = 0x7f110139;
    }
}
