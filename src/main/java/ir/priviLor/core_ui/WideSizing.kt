package ir.privilor.core_ui

/**
 * Every member here returns a fixed literal, so a WideSizing never changes at runtime; each value
 * takes the place of the one Sizing gives for the same member.
 */
class WideSizing : Sizing() {
    /**
     * Values are plain Int with no unit attached; whoever reads them decides how they are scaled.
     */
    override fun sizeA(): Int = 16

    override fun sizeA0(): Int = 18

    override fun sizeA1(): Int = 34

    override fun sizeA2(): Int = 6

    override fun sizeB(): Int = 56

    override fun sizeB0(): Int = 38

    override fun sizeB1(): Int = 90

    /**
     * sizeB2 and sizeU both return 250, yet they are separate overrides, so changing one leaves
     * the other as it is.
     */
    override fun sizeB2(): Int = 250

    override fun sizeC(): Int = 60

    override fun sizeC0(): Int = 38

    override fun sizeC1(): Int = 64

    override fun sizeC2(): Int = 12

    override fun sizeD(): Int = 64

    override fun sizeD0(): Int = 17

    override fun sizeD1(): Int = 70

    override fun sizeD2(): Int = 16

    override fun sizeE(): Int = 7

    override fun sizeE0(): Int = 40

    override fun sizeE1(): Int = 98

    override fun sizeE2(): Int = 48

    override fun sizeF(): Int = 26

    override fun sizeF0(): Int = 18

    override fun sizeF1(): Int = 16

    override fun sizeF2(): Int = 24

    override fun sizeG(): Int = 6

    override fun sizeG0(): Int = 20

    override fun sizeG1(): Int = 48

    /**
     * The value 520 is repeated in sizeG2, sizeQ1 and sizeLowerO2; each must be edited on its own
     * if they are meant to stay equal.
     */
    override fun sizeG2(): Int = 520

    override fun sizeH(): Int = 12

    override fun sizeH0(): Int = 38

    override fun sizeH1(): Int = 40

    override fun sizeH2(): Int = 90

    override fun sizeI(): Int = 16

    override fun sizeI0(): Int = 22

    override fun sizeI1(): Int = 14

    override fun sizeI2(): Int = 6

    override fun sizeJ(): Int = 33

    override fun sizeJ0(): Int = 4

    override fun sizeJ1(): Int = 24

    override fun sizeJ2(): Int = 120

    override fun sizeK(): Int = 90

    /**
     * sizeK0 and sizeL1 both return 100, and sizeK1 and sizeLowerJ2 both return 160.
     */
    override fun sizeK0(): Int = 100

    override fun sizeK1(): Int = 160

    override fun sizeK2(): Int = 36

    override fun sizeL(): Int = 45

    override fun sizeL0(): Int = 3

    override fun sizeL1(): Int = 100

    override fun sizeL2(): Int = 20

    override fun sizeM(): Int = 35

    override fun sizeM0(): Int = 68

    override fun sizeM1(): Int = 70

    /**
     * 360 appears in sizeM2, sizeY1 and sizeLowerO; no member here reads another, so none of them
     * follows a change to the rest.
     */
    override fun sizeM2(): Int = 360

    override fun sizeN(): Int = 42

    override fun sizeN0(): Int = 56

    override fun sizeN1(): Int = 4

    override fun sizeN2(): Int = 2

    override fun sizeO(): Int = 36

    override fun sizeO0(): Int = 20

    override fun sizeO1(): Int = 16

    override fun sizeO2(): Int = 22

    override fun sizeP(): Int = 18

    override fun sizeP0(): Int = 44

    override fun sizeP1(): Int = 5

    override fun sizeP2(): Int = 28

    override fun sizeQ(): Int = 20

    override fun sizeQ0(): Int = 300

    override fun sizeQ1(): Int = 520

    override fun sizeQ2(): Int = 4

    override fun sizeR(): Int = 6

    override fun sizeR0(): Int = 16

    override fun sizeR1(): Int = 20

    override fun sizeR2(): Int = 6

    override fun sizeS(): Int = 44

    override fun sizeS0(): Int = 26

    override fun sizeS1(): Int = 90

    override fun sizeS2(): Int = 3

    override fun sizeT(): Int = 24

    override fun sizeT0(): Int = 130

    override fun sizeT1(): Int = 20

    override fun sizeT2(): Int = 8

    override fun sizeU(): Int = 250

    override fun sizeU0(): Int = 8

    override fun sizeU1(): Int = 6

    override fun sizeU2(): Int = 72

    override fun sizeV(): Int = 180

    override fun sizeV0(): Int = 18

    override fun sizeV1(): Int = 120

    override fun sizeV2(): Int = 42

    override fun sizeW(): Int = 300

    override fun sizeW0(): Int = 16

    override fun sizeW1(): Int = 36

    override fun sizeW2(): Int = 30

    override fun sizeX(): Int = 340

    /**
     * 820 is the largest value here, returned by sizeX0, sizeLowerJ0 and sizeLowerP alike.
     */
    override fun sizeX0(): Int = 820

    override fun sizeX1(): Int = 20

    override fun sizeX2(): Int = 30

    override fun sizeY(): Int = 30

    override fun sizeY0(): Int = 36

    override fun sizeY1(): Int = 360

    override fun sizeY2(): Int = 65

    override fun sizeZ(): Int = 560

    override fun sizeZ0(): Int = 30

    /**
     * sizeZ1 and sizeN2 return 2, the smallest value in this class.
     */
    override fun sizeZ1(): Int = 2

    /**
     * The Lower-prefixed members follow the same naming pattern of a base name plus 0, 1 and 2
     * suffixes as the upper-case ones.
     */
    override fun sizeLowerA(): Int = 84

    override fun sizeLowerA0(): Int = 28

    override fun sizeLowerA1(): Int = 20

    override fun sizeLowerA2(): Int = 22

    override fun sizeLowerB(): Int = 56

    override fun sizeLowerB0(): Int = 36

    override fun sizeLowerB1(): Int = 24

    override fun sizeLowerB2(): Int = 64

    override fun sizeLowerC(): Int = 90

    override fun sizeLowerC0(): Int = 20

    override fun sizeLowerC1(): Int = 300

    override fun sizeLowerC2(): Int = 28

    override fun sizeLowerD(): Int = 18

    override fun sizeLowerD0(): Int = 14

    override fun sizeLowerD1(): Int = 22

    override fun sizeLowerD2(): Int = 4

    override fun sizeLowerE(): Int = 85

    override fun sizeLowerE0(): Int = 16

    override fun sizeLowerE1(): Int = 8

    override fun sizeLowerE2(): Int = 6

    override fun sizeLowerF(): Int = 220

    override fun sizeLowerF0(): Int = 54

    override fun sizeLowerF1(): Int = 18

    override fun sizeLowerF2(): Int = 84

    override fun sizeLowerG(): Int = 12

    override fun sizeLowerG0(): Int = 16

    override fun sizeLowerG1(): Int = 110

    override fun sizeLowerG2(): Int = 16

    override fun sizeLowerH(): Int = 54

    override fun sizeLowerH0(): Int = 22

    override fun sizeLowerH1(): Int = 24

    override fun sizeLowerH2(): Int = 48

    override fun sizeLowerI(): Int = 6

    override fun sizeLowerI0(): Int = 440

    override fun sizeLowerI1(): Int = 4

    override fun sizeLowerI2(): Int = 24

    override fun sizeLowerJ(): Int = 14

    override fun sizeLowerJ0(): Int = 820

    override fun sizeLowerJ1(): Int = 56

    override fun sizeLowerJ2(): Int = 160

    override fun sizeLowerK(): Int = 22

    override fun sizeLowerK0(): Int = 32

    override fun sizeLowerK1(): Int = 44

    override fun sizeLowerK2(): Int = 70

    /**
     * sizeLowerL, sizeLowerG1 and sizeLowerU2 all return 110, and sizeLowerF, sizeLowerL1,
     * sizeLowerM and sizeLowerQ0 all return 220, each on its own.
     */
    override fun sizeLowerL(): Int = 110

    override fun sizeLowerL0(): Int = 24

    override fun sizeLowerL1(): Int = 220

    override fun sizeLowerL2(): Int = 4

    override fun sizeLowerM(): Int = 220

    override fun sizeLowerM0(): Int = 8

    override fun sizeLowerM1(): Int = 56

    override fun sizeLowerM2(): Int = 16

    override fun sizeLowerN(): Int = 22

    override fun sizeLowerN0(): Int = 720

    override fun sizeLowerN1(): Int = 12

    override fun sizeLowerN2(): Int = 5

    override fun sizeLowerO(): Int = 360

    override fun sizeLowerO0(): Int = 560

    override fun sizeLowerO1(): Int = 42

    override fun sizeLowerO2(): Int = 520

    override fun sizeLowerP(): Int = 820

    override fun sizeLowerP0(): Int = 24

    override fun sizeLowerP1(): Int = 20

    override fun sizeLowerP2(): Int = 22

    override fun sizeLowerQ(): Int = 32

    override fun sizeLowerQ0(): Int = 220

    override fun sizeLowerQ1(): Int = 92

    override fun sizeLowerQ2(): Int = 64

    override fun sizeLowerR(): Int = 24

    override fun sizeLowerR0(): Int = 28

    override fun sizeLowerR1(): Int = 135

    override fun sizeLowerR2(): Int = 6

    override fun sizeLowerS(): Int = 8

    override fun sizeLowerS0(): Int = 32

    override fun sizeLowerS1(): Int = 12

    override fun sizeLowerS2(): Int = 84

    override fun sizeLowerT(): Int = 150

    override fun sizeLowerT0(): Int = 38

    override fun sizeLowerT1(): Int = 80

    override fun sizeLowerT2(): Int = 45

    override fun sizeLowerU(): Int = 14

    override fun sizeLowerU0(): Int = 30

    override fun sizeLowerU1(): Int = 80

    override fun sizeLowerU2(): Int = 110

    override fun sizeLowerV(): Int = 12

    override fun sizeLowerV0(): Int = 50

    /**
     * sizeLowerV0 and sizeLowerV1 both return 50, as sizeLowerY0 and sizeLowerY1 both return 10;
     * they are distinct members that happen to match.
     */
    override fun sizeLowerV1(): Int = 50

    override fun sizeLowerV2(): Int = 14

    override fun sizeLowerW(): Int = 18

    override fun sizeLowerW0(): Int = 20

    override fun sizeLowerW1(): Int = 40

    override fun sizeLowerW2(): Int = 22

    override fun sizeLowerX(): Int = 10

    override fun sizeLowerX0(): Int = 8

    override fun sizeLowerX1(): Int = 10

    override fun sizeLowerX2(): Int = 56

    override fun sizeLowerY(): Int = 30

    override fun sizeLowerY0(): Int = 10

    override fun sizeLowerY1(): Int = 10

    override fun sizeLowerY2(): Int = 24

    override fun sizeLowerZ(): Int = 3

    override fun sizeLowerZ0(): Int = 60

    override fun sizeLowerZ1(): Int = 8

    override fun sizeLowerZ2(): Int = 12
}
