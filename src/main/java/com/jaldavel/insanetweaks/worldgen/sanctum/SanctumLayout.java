/*
 * Builds a plan for an underground sanctum that depends only on its seed and origin. generate
 * draws the upper floor height and a direction. build then lays out five core rooms over two
 * levels, their doorways and stair, the chamber's fittings, a random set of side rooms and the
 * hall's decoration. Every choice comes from one Random used in a fixed order, so adding or
 * reordering a draw changes every later choice for existing seeds. Positions are worked out in
 * local coordinates and turned into world ones by point and face. A shared set of taken cells
 * keeps later decoration off earlier placements.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The sanctum's plan, computed from a seed alone.
 * <p>
 * Coordinates are local: x runs outward along the shaft, z across the hall, y is world height.
 * {@link #point} turns local coordinates into world ones by the layout's direction.
 */
public final class SanctumLayout
{
    /**
     * Kinds of room: the first five are the fixed core rooms, and the rest can fill side-room
     * slots.
     */
    public enum RoomType
    {
        CHAMBER, ANTECHAMBER, DESCENT, HALL, VESTIBULE, LIBRARY, FORGE, WORKSHOP, TELEPORT, RITUAL, CRYPT, COLLAPSED;

        /**
         * Depends on declaration order: every constant declared from LIBRARY onward counts as a
         * side room, so a type added after LIBRARY becomes one.
         */
        public boolean isSideRoom() { return ordinal() >= LIBRARY.ordinal(); }

        /**
         * True for each side-room type, since the five core types are excluded by name.
         */
        public boolean hasAnchors() { return this != CHAMBER && this != ANTECHAMBER && this != DESCENT && this != HALL && this != VESTIBULE; }
    }

    /**
     * Numbered clockwise from north, matching vec, so face can add quarter turns modulo 4.
     */
    public static final int NORTH = 0, EAST = 1, SOUTH = 2, WEST = 3;

    // candidate statue cells in the chamber (local x, z)
    private static final int[][] CHAMBER_SPOTS = {{-16,-5},{-16,5},{-24,-5},{-24,5},{-20,-6},{-20,6},{-26,3}};

    // side-room slots in local terms: centre x, centre z, facing of the doorway, level (2 = lower floor)
    private static final int[][] SLOTS = {{14,-10,SOUTH,1},{14,10,NORTH,1},{24,-8,SOUTH,1},{24,8,NORTH,1},{-8,-8,SOUTH,2},{-8,8,NORTH,2}};

    /**
     * generate keeps floorY at least MIN_FLOOR, and floorY2 is LEVEL_DROP lower. So the lower
     * floor is at least 7, and the chamber's grown box starts no lower than 5.
     */
    public static final int LEVEL_DROP = 10, MIN_FLOOR = 17;

    /**
     * Prop kind codes, stored at index 3 of props entries.
     */
    public static final int PROP_EBW_SHELF = 0, PROP_ENCHANTING_TABLE = 1, PROP_ARCANE_WORKBENCH = 2, PROP_ARCANE_ANVIL = 3, PROP_ANVIL = 4, PROP_FURNACE = 5, PROP_SCRIBING_DESK = 6, PROP_SAGE_DESK = 7, PROP_SAGE_LECTERN = 8, PROP_CRAFTING_TABLE = 9, PROP_SPHERE_COGNIZANCE = 10, PROP_TRANSPORT_STONE = 11, PROP_GILDED_WOOD = 12, PROP_BOOKSHELF = 13, PROP_SHULKER = 14, PROP_TRIP_HOOK = 15, PROP_TRIPWIRE = 16;

    /**
     * Decor kind codes, stored at index 3 of decor entries.
     */
    public static final int DECOR_ARMOR_STAND = 0, DECOR_SHULKER = 1, DECOR_ENDER_CHEST = 2, DECOR_PORTAL_FRAME = 3, DECOR_BED = 4, DECOR_PAINTING = 5, DECOR_SKULL = 6;

    // how many of a room's bounding planes a hull cell lies on
    public static final int FRAME_NONE = 0, FRAME_EDGE = 1, FRAME_CORNER = 2;

    /**
     * Loot table codes, stored last in each chests entry.
     */
    public static final int   CHEST_MAIN = 0, CHEST_LIBRARY = 1, CHEST_FORGE = 2, CHEST_WORKSHOP = 3;

    /**
     * Statue pools stored in anchors entries: the chamber's statues use POOL_CHAMBER, and the
     * hall's and side rooms' statues use POOL_ROOM.
     */
    public static final int   POOL_CHAMBER = 0, POOL_ROOM = 1;

    /**
     * A typed room box. Rooms are kept in build order, so the chamber is always at index 0, which
     * frameAt, isHull's callers and trap rely on.
     */
    public static final class Room
    {
        public final RoomType type;

        // the room, with its walls. doors are cut through the outer plane.
        public final SanctumBox outer;
        Room(RoomType type, SanctumBox outer) { this.type = type; this.outer = outer; }
    }

    /**
     * Chance that a side room gets the tripwire trap.
     */
    private static final double TRAP_CHANCE = 0.5D;

    public final long seed;

    /**
     * World position that local x 0, z 0 maps to.
     */
    public final int originX, originZ;

    /**
     * Upper and lower floor levels; the lower one is always LEVEL_DROP below the upper.
     */
    public final int floorY, floorY2;

    /**
     * World facing of local +x, drawn at random in generate; EAST leaves coordinates unrotated.
     */
    public final int direction;

    public final List<Room> rooms = new ArrayList<>();

    // openings cut through walls: doorways and the stair's headroom
    public final List<SanctumBox> carves = new ArrayList<>();

    /**
     * Three-by-three panel in the wall plane at local x -12, shared by the chamber and the
     * antechamber; button sits at its centre.
     */
    public SanctumBox seal;

    public int[] button;
    /**
     * The four-block-high doorway from the antechamber into the descent.
     */
    public SanctumBox stairDoor;
    /**
     * Three world cells per step, ten steps, in rising order.
     */
    public final List<int[]> stairs = new ArrayList<>();
    public int stairFacing;

    /**
     * shaftX and shaftZ centre the 3x3 shaft column at local (24, 0). wardY is the vestibule's
     * ceiling level, floorY + 5; above it, isHull and bounds keep the column open.
     */
    public int shaftX, shaftZ, wardY, ladderFacing;

    /**
     * The block at local z 1 beside the shaft centre. ladderFacing is local north, pointing away
     * from it.
     */
    public int[] ladderSupport;

    public SanctumBox dais;
    /**
     * Nine cells on top of the dais. dustAltars holds some of these same array objects.
     */
    public final List<int[]>   altars = new ArrayList<>();
    public final List<int[]>   dustAltars = new ArrayList<>();

    /**
     * World (x, z) pairs only, for the chamber's four corners at local x -27 and -13, z plus or
     * minus 7.
     */
    public final List<int[]>     pillars = new ArrayList<>();

    /**
     * Entry layouts: anchors are x, y, z, pool; chests x, y, z, facing, table; props x, y, z,
     * kind, facing; magicLights and glowSpots x, y, z; trapDispensers x, y, z, facing.
     */
    public final List<int[]>   anchors = new ArrayList<>();
    public final List<int[]>   chests = new ArrayList<>();
    public final List<int[]>   props = new ArrayList<>();
    public final List<int[]>   magicLights = new ArrayList<>();
    public final List<int[]>   glowSpots = new ArrayList<>();
    public final List<int[]>   trapDispensers = new ArrayList<>();

    /**
     * Each entry is x, y, z, kind, world facing, extra; for a bed the cell is the foot, and
     * bedHead gives the other cell.
     */
    public final List<int[]>   decor = new ArrayList<>();

    /**
     * Index of the ritual drawn for the ritual room, or -1 when none was chosen. The type list
     * holds RITUAL once, so there is at most one.
     */
    public int   ritualKind = -1;
    /**
     * Each rune is x, y, z, ritualKind, then the pattern character widened to an int.
     */
    public final List<int[]>     runes = new ArrayList<>();
    /**
     * ritualCentre is a bare x, y, z; hintChest adds its world facing.
     */
    public int[]                 ritualCentre, hintChest;

    public SanctumBox hallWalkway;
    /**
     * x, y, z of the chamber lectern, plus its world facing, local west toward the dais.
     */
    public int[]      codexLectern;

    // the vertical band of the rooms' shells, grown by one block
    public int hullMinY, hullMaxY;

    /**
     * Union of every room box grown by one, plus the shaft column from wardY to 255.
     */
    public SanctumBox bounds;

    /**
     * Equals (direction + 3) % 4. With direction SOUTH, local EAST becomes (1 + 1) % 4 = SOUTH,
     * the same turn that point applies to positions.
     */
    private final int rot;

    // cells already taken, keyed "x,y,z"
    private final Set<String>   used = new HashSet<>();

    private SanctumLayout(long seed, int originX, int originZ, int floorY, int direction)
    {
        this.seed = seed;
        this.originX = originX;
        this.originZ = originZ;
        this.floorY = floorY;
        this.floorY2 = floorY - LEVEL_DROP;
        this.direction = direction;

        // quarter turns from local to world facings
        this.rot = direction == EAST ? 0 : direction == SOUTH ? 1 : direction == WEST ? 2 : 3;
    }

    /**
     * Picks the upper floor uniformly between the two bounds given in either order, raised to
     * MIN_FLOOR if lower, then a direction, then builds. Bounds 30 and 20 give 20 to 30; bounds 5
     * and 10 always give 17.
     */
    public static SanctumLayout generate(long seed, int originX, int originZ, int floorMin, int floorMax)
    {
        Random r = new Random(seed);
        int lo = Math.min(floorMin, floorMax), hi = Math.max(floorMin, floorMax);

        int floor = Math.max(MIN_FLOOR, lo + r.nextInt(hi - lo + 1));
        // The floor is drawn before the direction, and both before build, which fixes the draw
        // order.
        SanctumLayout l = new SanctumLayout(seed, originX, originZ, floor, r.nextInt(4));
        l.build(r);
        return l;
    }

    // the head cell of a bed entry: one step from the foot in the bed's facing.
    public static int[] bedHead(int[] bed)
    {
        // bed[4] is a world facing, so vec steps in world x and z: a foot at (10, 64, 5) facing
        // SOUTH has its head at (10, 64, 6).
        int[] v = vec(bed[4]);
        return new int[] { bed[0] + v[0], bed[1], bed[2] + v[1] };
    }

    /**
     * Fixed geometry comes first, then chamber, side rooms and hall, each drawing from r in turn;
     * the hull values are computed last, over every room added.
     */
    private void build(Random r)
    {
        int f1 = floorY, f2 = floorY2;

        // rooms
        room(RoomType.CHAMBER, -28, f2 - 1, -8, -12, f2 + 8, 8);
        // Neighbouring core rooms share wall planes: chamber and antechamber at x -12, antechamber
        // and descent at -4, descent and hall at 8, hall and vestibule at 20.
        room(RoomType.ANTECHAMBER, -12, f2 - 1, -4, -4, f2 + 5, 4);
        // The descent spans both levels, from below the lower floor to the upper level's ceiling.
        room(RoomType.DESCENT, -4, f2 - 1, -2, 8, f1 + 4, 2);
        room(RoomType.HALL, 8, f1 - 1, -6, 20, f1 + 5, 6);
        room(RoomType.VESTIBULE, 20, f1 - 1, -4, 28, f1 + 5, 4);

        // doorways, and the stair rising from the lower level to the upper one with headroom above each step
        carve(-4, f2, -1, -4, f2 + 3, 1);
        // Must run right after the first carve, since it takes the latest entry.
        stairDoor = carves.get(carves.size() - 1);
        carve(8, f1, -1, 8, f1 + 2, 1);
        carve(20, f1, -1, 20, f1 + 2, 1);
        // Step i sits at x -3 + i with its top at f2 + i. The tenth step, at x 6, tops out at f2 +
        // 9, one below floorY, so standing on it puts a walker at the upper floor.
        for (int i = 0; i <= 9; i++)
        {
            int x = -3 + i, top = f2 + i;
            for (int z = -1; z <= 1; z++)
                stairs.add(point(x, top, z));
            // Four blocks clear above each step's tread.
            carve(x, top + 1, -1, x, top + 4, 1);
        }
        // Clears the landing at x 7, between the top step and the hall doorway at x 8.
        carve(7, f1, -1, 7, f1 + 3, 1);
        stairFacing = face(EAST);

        seal = box(-12, f2, -1, -12, f2 + 2, 1);
        button = point(-12, f2 + 1, 0);

        // the entrance shaft and its ladder
        int[] shaft = point(24, f1, 0);
        shaftX = shaft[0];
        shaftZ = shaft[2];
        wardY = f1 + 5;
        ladderFacing = face(NORTH);
        ladderSupport = point(24, f1, 1);

        chamber(r);

        glowSpots.add(point(-8, f2 + 4, 0));
        for (int[] h : new int[][] { {14,0},{11,-3},{11,3},{17,-3},{17,3} })
            glowSpots.add(point(h[0], f1 + 4, h[1]));
        glowSpots.add(point(22, f1 + 4, -2));

        // lamp candidates, a random subset of each kept
        List<int[]>   hall = new ArrayList<>();
        List<int[]>   vestibule = new ArrayList<>();
        List<int[]>   antechamber = new ArrayList<>();
        // Candidates mirrored on both sides, side -1 then 1.
        for (int side = -1; side <= 1; side += 2)
        {
            hall.add(point(11, f1 + 3, 5 * side));
            hall.add(point(17, f1 + 3, 5 * side));
            vestibule.add(point(21, f1 + 3, 3 * side));
            vestibule.add(point(27, f1 + 3, 3 * side));
            antechamber.add(point(-6, f2 + 4, 3 * side));
        }
        // Each list keeps one or two of its candidates, shuffled in place.
        lights(r, hall, 1, 2);
        lights(r, vestibule, 1, 2);
        lights(r, antechamber, 1, 2);

        // A fixed light inside the landing carve at the top of the stair.
        magicLights.add(point(7, f1 + 3, 1));

        // sideRooms runs before hall so that the hall's nearCarve checks already see the side-room
        // doorways cut in its long walls.
        sideRooms(r);
        hall(r);

        // Seeded with the chamber's grown box. The hull heights start at the int extremes, so the
        // first room sets both.
        SanctumBox all = grown(rooms.get(0).outer);
        hullMinY = Integer.MAX_VALUE;
        hullMaxY = Integer.MIN_VALUE;
        for (Room room : rooms)
        {
            SanctumBox g = grown(room.outer);
            all = all.union(g);
            hullMinY = Math.min(hullMinY, g.minY);
            hullMaxY = Math.max(hullMaxY, g.maxY);
        }

        // everything, plus the shaft column from the ward up to the build limit
        bounds = all.union(new SanctumBox(shaftX - 1, wardY, shaftZ - 1, shaftX + 1, 255, shaftZ + 1));
    }

    // the box grown by one block on every side
    private static SanctumBox grown(SanctumBox b)
    {
        return new SanctumBox(b.minX - 1, b.minY - 1, b.minZ - 1, b.maxX + 1, b.maxY + 1, b.maxZ + 1);
    }

    // frame value of a cell: corner or edge of any room's box, except the chamber, which is never framed.
    public int frameAt(int x, int y, int z)
    {
        // Cells inside the chamber's box get no frame, even when they also lie on a neighbour's
        // wall, such as the shared plane at local x -12.
        if (rooms.get(0).outer.contains(x, y, z)) return FRAME_NONE;

        int best = FRAME_NONE;
        for (Room room : rooms)
        {
            SanctumBox o = room.outer;

            if (room.type == RoomType.CHAMBER || !o.contains(x, y, z)) continue;

            // Counts how many of the box's bounding planes the cell lies on; a cell at minX and
            // maxY, with z strictly inside, counts 2.
            int planes = (x == o.minX || x == o.maxX ? 1 : 0) + (y == o.minY || y == o.maxY ? 1 : 0)
                       + (z == o.minZ || z == o.maxZ ? 1 : 0);
            // Three planes is a box corner and wins at once. Two is an edge, kept while other
            // rooms are checked. One or none leaves FRAME_NONE.
            if (planes >= 3) return FRAME_CORNER;
            if (planes == 2) best = FRAME_EDGE;
        }
        return best;
    }

    // a hull cell lies in the one-block ring around the rooms, outside every room.
    public boolean isHull(int x, int y, int z)
    {
        // the shaft above the ward stays open
        if (Math.abs(x - shaftX) <= 1 && Math.abs(z - shaftZ) <= 1 && y > wardY) return false;

        // near records whether the cell is within one block of any room box, diagonals included;
        // being inside any box overrides it.
        boolean near = false;
        for (Room room : rooms)
        {
            SanctumBox o = room.outer;
            if (o.contains(x, y, z)) return false;
            near |= x >= o.minX - 1 && x <= o.maxX + 1 && y >= o.minY - 1 && y <= o.maxY + 1 && z >= o.minZ - 1 && z <= o.maxZ + 1;
        }

        return near;
    }

    /**
     * Places the hall's walkway, statues and random decoration in local terms around the hall
     * centre at x 14, z 0, on floorY.
     */
    private void hall(Random r)
    {
        int f = floorY;

        // Three wide along the hall between its doorways, from floor level two blocks up.
        hallWalkway = box(9, f, -1, 19, f + 2, 1);

        // two or three statues from six spots beside the walkway
        List<int[]>   spots = new ArrayList<>();
        // Spots at a -3, 0 and 3 on both sides, b plus or minus 3, six in all; two or three of
        // them become statues at local (14 + a, b).
        for (int a = -3; a <= 3; a += 3) { spots.add(new int[] {a, -3}); spots.add(new int[] {a, 3}); }
        Collections.shuffle(spots, r);
        int n = 2 + r.nextInt(2);
        for (int i = 0; i < n; i++) addAnchor(rel(14, 0, EAST, spots.get(i)[0], spots.get(i)[1], f), POOL_ROOM);

        // decoration only off the walkway and away from doorways
        List<int[]>   free = new ArrayList<>();
        // Each free entry is world x, y, z followed by its hall offsets a and b; rows with |b| at
        // most 1 are the walkway and are skipped.
        for (int a = -5; a <= 5; a++)
            for (int b = -5; b <= 5; b++)
            {
                if (Math.abs(b) <= 1) continue;
                int[] p = rel(14, 0, EAST, a, b, f);
                if (!used.contains(key(p)) && !nearCarve(p)) free.add(new int[] { p[0], p[1], p[2], a, b });
            }
        Collections.shuffle(free, r);
        // Each roll takes the next cell from the end of the shuffled list. An extra-value roll is
        // only drawn when its outer roll passes, so the number of draws varies.
        if (r.nextDouble() < 0.20D) place(free, DECOR_ARMOR_STAND, face(SOUTH), 0);
        if (r.nextDouble() < 0.08D) place(free, DECOR_SHULKER, face(SOUTH), 0);
        if (r.nextDouble() < 0.10D) place(free, DECOR_ENDER_CHEST, face(SOUTH), 0);

        if (r.nextDouble() < 0.10D) place(free, DECOR_PORTAL_FRAME, face(SOUTH), r.nextDouble() < 0.3D ? 1 : 0);
        if (r.nextDouble() < 0.15D) hallBed(free, f);
        if (r.nextDouble() < 0.20D) place(free, DECOR_SKULL, r.nextInt(4), r.nextDouble() < 0.3D ? 1 : 0);

        // a painting on one of the long walls
        if (r.nextDouble() < 0.25D)
        {
            // a avoids the hall centre. b of plus or minus 5 is the cell against a long wall, two
            // up from the floor, and the painting faces away from that wall.
            int[] as = {-4, -3, 3, 4};
            int a = as[r.nextInt(as.length)], b = r.nextBoolean() ? 5 : -5;
            int[] p = rel(14, 0, EAST, a, b, f + 2);
            if (!nearCarve(p) && used.add(key(p))) decor.add(withTail(p, DECOR_PAINTING, face(b < 0 ? SOUTH : NORTH), 0));
        }
    }

    // a bed whose head points toward the nearer long wall of the hall
    private void hallBed(List<int[]> free, int f)
    {
        // Scans free from its end; the first entry whose head cell also fits becomes the foot.
        for (int i = free.size() - 1; i >= 0; i--)
        {
            int[] c = free.get(i);
            // The head goes one step further from the walkway: b 4 gives 5 and b -3 gives -4,
            // while b 5 gives 6, outside the hall, and is skipped.
            int b2 = c[4] + (c[4] > 0 ? 1 : -1);
            if (Math.abs(b2) > 5) continue;
            int[] foot = { c[0], c[1], c[2] }, head = rel(14, 0, EAST, c[3], b2, f);
            if (used.contains(key(foot)) || used.contains(key(head)) || nearCarve(head)) continue;

            used.add(key(foot));
            used.add(key(head));
            // Only the foot entry leaves the list; if the head cell is also listed, place later
            // skips it as used.
            free.remove(i);
            // The facing points from foot to head, matching bedHead.
            decor.add(withTail(foot, DECOR_BED, face(c[4] > 0 ? SOUTH : NORTH), 0));
            return;
        }
    }

    // within two blocks horizontally of a carve, at its height
    private boolean nearCarve(int[] p)
    {
        // A carve spanning z -1 to 1 at x 8 rules out cells at x 6 to 10 and z -3 to 3, but only
        // within the carve's own height range.
        for (SanctumBox d : carves)
            if (p[0] >= d.minX - 2 && p[0] <= d.maxX + 2 && p[2] >= d.minZ - 2 && p[2] <= d.maxZ + 2 && p[1] >= d.minY && p[1] <= d.maxY) return true;
        return false;
    }

    /**
     * Fills the chamber on the lower floor. It runs before side rooms, so its used cells and
     * lights come first.
     */
    private void chamber(Random r)
    {
        int f2 = floorY2;

        // A one-high platform, five by five, around local (-20, 0).
        dais = box(-22, f2, -2, -18, f2, 2);
        // Altars fill a 3x3 one block above the dais, listed row by row, so each sits at index (dz
        // + 1) * 3 + (dx + 1).
        for (int dz = -1; dz <= 1; dz++)
            for (int dx = -1; dx <= 1; dx++)
                altars.add(point(-20 + dx, f2 + 1, dz));
        // one to three of the four edge altars (odd indices of the 3x3) get dust
        List<int[]> sides = new ArrayList<>();
        // Indices 1, 3, 5 and 7 are the middles of the four edges, never a corner or the centre.
        for (int i = 1; i < 9; i += 2) sides.add(altars.get(i));
        Collections.shuffle(sides, r);
        int dust = 1 + r.nextInt(3);
        for (int i = 0; i < dust; i++) dustAltars.add(sides.get(i));
        for (int[] p : new int[][] {{-27,-7},{-27,7},{-13,-7},{-13,7}})
        {
            int[] w = point(p[0], f2, p[1]);
            pillars.add(new int[] { w[0], w[2] });
        }

        // The main chest faces local east, toward the antechamber; a shulker goes beside it one
        // time in four.
        addChest(point(-25, f2, 0), face(EAST), CHEST_MAIN);
        if (r.nextInt(4) == 0) addProp(point(-25, f2, 2), PROP_SHULKER, face(EAST));

        // four to six statues from the candidate spots
        List<int[]> spots = new ArrayList<>();
        Collections.addAll(spots, CHAMBER_SPOTS);
        Collections.shuffle(spots, r);
        // Four, plus one for each of two one-in-four rolls: four to six of the seven spots, so the
        // list is never exhausted.
        int statues = 4 + (r.nextInt(4) == 0 ? 1 : 0) + (r.nextInt(4) == 0 ? 1 : 0);
        for (int i = 0; i < statues; i++) addAnchor(point(spots.get(i)[0], f2, spots.get(i)[1]), POOL_CHAMBER);

        // A 3x3 grid of glow spots, one below the chamber ceiling at f2 + 8.
        for (int x = -24; x <= -16; x += 4)
            for (int z = -4; z <= 4; z += 4)
                glowSpots.add(point(x, f2 + 7, z));

        List<int[]>   lamps = new ArrayList<>();
        for (int side = -1; side <= 1; side += 2)
        {
            lamps.add(point(-27, f2 + 4, 4 * side)); lamps.add(point(-13, f2 + 4, 4 * side));
            lamps.add(point(-24, f2 + 4, 7 * side)); lamps.add(point(-16, f2 + 4, 7 * side));
        }
        // Eight lamp candidates; two or three are kept.
        lights(r, lamps, 2, 3);

        // Reserved in used though not added to props, so decoration cannot take it.
        int[] lectern = point(-17, f2, 0);
        used.add(key(lectern));
        codexLectern = withTail(lectern, face(WEST));
    }

    // side rooms.

    private void sideRooms(Random r)
    {
        // Pairs shuffled room types with shuffled slots. The types list and SLOTS both have six
        // entries, so type i always has a slot.
        List<RoomType>    types = new ArrayList<>();
        types.add(RoomType.LIBRARY);
        types.add(RoomType.FORGE);
        types.add(RoomType.WORKSHOP);
        types.add(RoomType.TELEPORT);
        types.add(RoomType.RITUAL);
        // Exactly one of crypt or collapsed is offered.
        types.add(r.nextBoolean() ? RoomType.CRYPT : RoomType.COLLAPSED);
        Collections.shuffle(types, r);

        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < SLOTS.length; i++) slots.add(i);
        Collections.shuffle(slots, r);

        // 3 + nextInt(4) gives three to six rooms; with six, every slot is used.
        int k = 3 + r.nextInt(SLOTS.length - 2);
        for (int i = 0; i < k; i++)
        {
            int[] s = SLOTS[slots.get(i)];
            sideRoom(types.get(i), s[0], s[1], s[2], s[3] == 2 ? floorY2 : floorY, r);
        }
    }

    // a 9x9 room around (cx, cz) with its doorway in the front wall; contents placed through rel().
    private void sideRoom(RoomType type, int cx, int cz, int front, int f, Random r)
    {
        // The slot's facing is the doorway's direction in local terms, and fv steps toward the
        // door.
        int[] fv = vec(front);

        // Floor block at f - 1 and ceiling at f + 5. The front wall, four steps out, shares its
        // plane with the hall, vestibule or antechamber wall the room opens onto.
        room(type, cx - 4, f - 1, cz - 4, cx + 4, f + 5, cz + 4);
        int dx = cx + fv[0] * 4, dz = cz + fv[1] * 4;
        // fv[0] == 0 means the door faces north or south, so the three-wide opening runs along x;
        // otherwise it runs along z.
        if (fv[0] == 0) carve(dx - 1, f, dz, dx + 1, f + 2, dz);
        else carve(dx, f, dz - 1, dx, f + 2, dz + 1);
        glowSpots.add(point(cx, f + 4, cz));

        // In rel, positive b steps toward sideB, and sideA is the opposite side.
        int sideA = (front + 3) % 4, sideB = (front + 1) % 4;
        switch (type)
        {
            // The back wall at a -3 gets a two-high row of seven shelves. The side walls at b plus
            // or minus 3 get one-high shelves for a -2 to 0, each facing into the room.
            case LIBRARY -> { for (int b = -3; b <= 3; b++) for (int y = f; y <= f + 1; y++) prop(cx, cz, front, -3, b, y, shelf(r), front);
                              for (int a = -2; a <= 0; a++) { prop(cx, cz, front, a, 3, f, shelf(r), sideA); prop(cx, cz, front, a, -3, f, shelf(r), sideB); }
                              prop(cx, cz, front, -1, 0, f, r.nextBoolean() ? PROP_ENCHANTING_TABLE : PROP_ARCANE_WORKBENCH, front); }
            case FORGE    -> { prop(cx, cz, front, -2, 0, f, PROP_ARCANE_ANVIL, front);
                              prop(cx, cz, front, -2, 2, f, PROP_ANVIL, front);
                              prop(cx, cz, front, -3, -3, f, PROP_FURNACE, front);
                              prop(cx, cz, front, -3, -2, f, PROP_FURNACE, front);
                              addChest(rel(cx, cz, front, -3, 2, f), face(front), CHEST_FORGE); }
            case WORKSHOP -> { prop(cx, cz, front, -3, -1, f, PROP_SCRIBING_DESK, (front + 2) % 4);
                              prop(cx, cz, front, -3, 1, f, PROP_SPHERE_COGNIZANCE, front);
                              prop(cx, cz, front, -2, -3, f, PROP_SAGE_LECTERN, sideB);
                              prop(cx, cz, front, -3, -3, f, PROP_CRAFTING_TABLE, front);
                              addChest(rel(cx, cz, front, -3, 3, f), face(front), CHEST_WORKSHOP); }
            case RITUAL   -> ritual(cx, cz, front, f, r);
            // small gives a 3x3 ring of eight stones, a and b from -1 to 1; otherwise a 4x4 ring
            // of twelve, from -2 to 1.
            case TELEPORT -> { boolean small = r.nextBoolean(); int lo = small ? -1 : -2, hi = 1;
                               // a ring of transport stones
                               for (int a = lo; a <= hi; a++) for (int b = lo; b <= hi; b++)
                                   if (a == lo || a == hi || b == lo || b == hi) prop(cx, cz, front, a, b, f, PROP_TRANSPORT_STONE, front);
                               addChest(rel(cx, cz, front, -3, 0, f), face(front), CHEST_LIBRARY); }
            // Crypt and collapsed rooms get only a back-wall chest.
            default       -> addChest(rel(cx, cz, front, -3, 0, f), face(front), CHEST_LIBRARY);
        }

        if (type.hasAnchors())
        {
            // Statue row: past the transport ring for teleport rooms, at the back wall for ritual
            // rooms, and one step toward the door otherwise.
            int a = type == RoomType.TELEPORT ? 2 : type == RoomType.RITUAL ? -3 : 1;

            // one statue, and a second one time in four
            addAnchor(rel(cx, cz, front, a, -2, f), POOL_ROOM);
            if (r.nextInt(4) == 0) addAnchor(rel(cx, cz, front, a, 2, f), POOL_ROOM);
        }

        List<int[]>   lamps = new ArrayList<>();
        lamps.add(rel(cx, cz, front, -1, -3, f + 3));
        lamps.add(rel(cx, cz, front, -1, 3, f + 3));
        // Library and teleport rooms keep only the pair of candidates at a -1.
        if (type != RoomType.LIBRARY && type != RoomType.TELEPORT)
        {
            lamps.add(rel(cx, cz, front, 2, -3, f + 3));
            lamps.add(rel(cx, cz, front, 2, 3, f + 3));
        }
        lights(r, lamps, 1, 2);

        // The trap comes before decor, so its hooks and wire are in used before decoration picks
        // cells.
        if (r.nextDouble() < TRAP_CHANCE) trap(cx, cz, front, f);

        decor(cx, cz, front, f, r);
    }

    // keeps between min and max of the candidates as magic lights
    private void lights(Random r, List<int[]> candidates, int min, int max)
    {
        // Draws the count before shuffling, and shuffles the caller's list in place; with fewer
        // candidates than the count, all of them are kept.
        int keep = Math.min(candidates.size(), min + r.nextInt(max - min + 1));
        Collections.shuffle(candidates, r);
        for (int i = 0; i < keep; i++) magicLights.add(candidates.get(i));
    }

    private void ritual(int cx, int cz, int front, int f, Random r)
    {
        // Draws one of SanctumRituals.RITUAL_COUNT patterns and lays it flat on the floor around
        // the room centre.
        int k = r.nextInt(SanctumRituals.RITUAL_COUNT);
        ritualKind = k;
        String[] pattern = SanctumRituals.pattern(k);

        int h = pattern.length;
        // Width comes from the first row, so each row must be at least that long.
        int w = pattern[0].length();
        // Rows run along the front axis and columns across it: with a 5 by 5 pattern, row 0 lands
        // at a -2 and column 0 at b 2.
        for (int row = 0; row < h; row++)
            for (int col = 0; col < w; col++)
            {
                // the pattern is centred on the room
                int[] cell = rel(cx, cz, front, row - h / 2, w / 2 - col, f);
                // Every cell of the rectangle is reserved, blanks included, so decoration stays
                // off the whole pattern.
                used.add(key(cell));

                char c = pattern[row].charAt(col);
                // The middle cell becomes ritualCentre whatever its character; the other non-space
                // cells become runes.
                if (row == h / 2 && col == w / 2) ritualCentre = cell;
                else if (c != ' ') runes.add(withTail(cell, k, c));
            }

        // the hint chest at the back wall
        int[] chest = rel(cx, cz, front, -3, 0, f);
        used.add(key(chest));
        // Reserved and stored on its own instead of through addChest, so it is not in chests.
        hintChest = withTail(chest, face(front));

        // and the reward, by the doorway.
        addChest(rel(cx, cz, front, 2, 3, f), face((front + 3) % 4), CHEST_LIBRARY);
    }

    /**
     * Twenty percent gilded wood, twenty percent bookshelf, and the remaining sixty the first
     * shelf kind.
     */
    private static int shelf(Random r)
    {
        double roll = r.nextDouble();
        return roll < 0.2D ? PROP_GILDED_WOOD : roll < 0.4D ? PROP_BOOKSHELF : PROP_EBW_SHELF;
    }

    // a tripwire across the room near the doorway, fed by a dispenser in a side wall;
    // the dispenser moves to the other wall if the first would sit inside the chamber.
    private void trap(int cx, int cz, int front, int f)
    {
        // The dispenser starts at b -4, in the side wall plane, one step in from the front wall.
        int side = -1;
        int[] dispenser = rel(cx, cz, front, 3, -4, f);
        // For example, the lower slot at local (-8, 8) facing NORTH puts b -4 at local x -12, z 5,
        // inside the chamber's box, so the dispenser moves to b 4.
        if (rooms.get(0).outer.contains(dispenser[0], dispenser[1], dispenser[2]))
        {
            side = 1;
            dispenser = rel(cx, cz, front, 3, 4, f);
        }
        // towardsRoom is the local facing from the dispenser's wall into the room;
        // towardsDispenser is its opposite.
        int   towardsRoom = side < 0 ? (front + 1) % 4 : (front + 3) % 4, towardsDispenser = (towardsRoom + 2) % 4;
        trapDispensers.add(withTail(dispenser, face(towardsRoom)));

        int   nearFacing = face(towardsRoom);
        // Either way, the hook on the dispenser side faces into the room and the far hook faces
        // back, so the two face each other; nearFirst only decides which hook is added to props
        // first.
        boolean nearFirst = nearFacing == SOUTH || nearFacing == WEST;
        int   firstB = nearFirst ? 3 * side : -3 * side;
        prop(cx, cz, front, 3, firstB, f, PROP_TRIP_HOOK, nearFirst ? towardsRoom : towardsDispenser);
        // The wire spans b -2 to 2 between hooks at b plus or minus 3, all at a 3.
        for (int b = -2; b <= 2; b++) prop(cx, cz, front, 3, b, f, PROP_TRIPWIRE, front);
        prop(cx, cz, front, 3, -firstB, f, PROP_TRIP_HOOK, nearFirst ? towardsDispenser : towardsRoom);
    }

    /**
     * Same rolls as the hall's decoration, over the room's back and middle rows (a -3 to 1, b -3
     * to 3), minus cells already used.
     */
    private void decor(int cx, int cz, int front, int f, Random r)
    {
        List<int[]>   free = new ArrayList<>();
        for (int a = -3; a <= 1; a++)
            for (int b = -3; b <= 3; b++)
            {
                int[] p = rel(cx, cz, front, a, b, f);
                if (!used.contains(key(p))) free.add(new int[] { p[0], p[1], p[2], a, b });
            }

        Collections.shuffle(free, r);
        int back = (front + 2) % 4;
        if (r.nextDouble() < 0.20D) place(free, DECOR_ARMOR_STAND, face(front), 0);
        if (r.nextDouble() < 0.08D) place(free, DECOR_SHULKER, face(front), 0);
        if (r.nextDouble() < 0.10D) place(free, DECOR_ENDER_CHEST, face(front), 0);
        if (r.nextDouble() < 0.10D) place(free, DECOR_PORTAL_FRAME, face(front), r.nextDouble() < 0.3D ? 1 : 0);
        if (r.nextDouble() < 0.15D) bed(free, cx, cz, front, back, f);
        if (r.nextDouble() < 0.20D) place(free, DECOR_SKULL, r.nextInt(4), r.nextDouble() < 0.3D ? 1 : 0);
        // a painting on the back wall
        if (r.nextDouble() < 0.25D)
        {
            // A cell on the back row, two blocks up, at b -1, 0 or 1; used.add both checks and
            // reserves it.
            int[] p = rel(cx, cz, front, -3, r.nextInt(3) - 1, f + 2);
            if (used.add(key(p))) decor.add(withTail(p, DECOR_PAINTING, face(front), 0));
        }
    }

    // takes cells from the end of the free list until an unused one is found
    private void place(List<int[]> free, int kind, int facing, int extra)
    {
        // Places nothing when the list runs out. Cells already used, such as a bed's head, are
        // dropped and the next one is tried.
        while (!free.isEmpty())
        {
            int[] c = free.remove(free.size() - 1);
            int[] p = { c[0], c[1], c[2] };
            if (!used.add(key(p))) continue;
            decor.add(withTail(p, kind, facing, extra));
            return;
        }
    }

    /**
     * The head lies one step toward the back wall; a foot on the back row, a -3, would put the
     * head in the wall and is skipped.
     */
    private void bed(List<int[]> free, int cx, int cz, int front, int back, int f)
    {
        for (int i = free.size() - 1; i >= 0; i--)
        {
            int[] c = free.get(i);
            if (c[3] - 1 < -3) continue;
            int[] foot = { c[0], c[1], c[2] }, head = rel(cx, cz, front, c[3] - 1, c[4], f);
            if (used.contains(key(foot)) || used.contains(key(head))) continue;

            used.add(key(foot));
            used.add(key(head));
            free.remove(i);
            decor.add(withTail(foot, DECOR_BED, face(back), 0));
            return;
        }
    }

    /**
     * These three record a cell as used without checking it first.
     */
    private void addAnchor(int[] p, int pool) { used.add(key(p)); anchors.add(withTail(p, pool)); }

    private void addChest(int[] p, int facing, int table) { used.add(key(p)); chests.add(withTail(p, facing, table)); }

    private void addProp(int[] p, int kind, int facing) { used.add(key(p)); props.add(withTail(p, kind, facing)); }

    /**
     * Takes room offsets and a local facing; face converts the facing to world terms.
     */
    private void prop(int cx, int cz, int front, int a, int b, int y, int kind, int localFacing)
    {
        addProp(rel(cx, cz, front, a, b, y), kind, face(localFacing));
    }

    /**
     * World coordinates joined with commas, so equal cells give equal keys.
     */
    private static String key(int[] p) { return p[0] + "," + p[1] + "," + p[2]; }

    // a point relative to a side room: a steps toward its front, b steps to the side
    private int[] rel(int cx, int cz, int front, int a, int b, int y)
    {
        // b steps along the facing one quarter turn clockwise of front. For example, front SOUTH
        // gives fv (0, 1) and lv (-1, 0), so (a, b) maps to local (cx - b, cz + a).
        int[] fv = vec(front), lv = vec((front + 1) % 4);
        return point(cx + fv[0] * a + lv[0] * b, y, cz + fv[1] * a + lv[1] * b);
    }

    /**
     * One block step for a facing, with north as -z; any value other than 0, 1 or 2 falls to west.
     */
    private static int[] vec(int facing)
    {
        switch (facing)
        {
            case NORTH: return new int[] {0, -1};
            case SOUTH: return new int[] {0, 1};
            case EAST: return new int[] {1, 0};
            default: return new int[] {-1, 0};
        }
    }

    // rooms and carves (LOCAL coordinates, x = outward along the shaft).

    private void room(RoomType type, int x1, int y1, int z1, int x2, int y2, int z2)
    {
        rooms.add(new Room(type, box(x1, y1, z1, x2, y2, z2)));
    }

    private void carve(int x1, int y1, int z1, int x2, int y2, int z2)
    {
        carves.add(box(x1, y1, z1, x2, y2, z2));
    }

    private SanctumBox box(int x1, int y1, int z1, int x2, int y2, int z2)
    {
        int[] a = point(x1, y1, z1), b = point(x2, y2, z2);
        return new SanctumBox(a[0], a[1], a[2], b[0], b[1], b[2]);
    }

    // local to world coordinates, rotated by the layout's direction
    private int[] point(int lx, int y, int lz)
    {
        // NORTH sends local +x to world -z, SOUTH to +z, and WEST to -x; any value other than 0, 1
        // or 2 is treated as west. With SOUTH, local (24, 0) lands at (originX, originZ + 24).
        int dx, dz;
        switch (direction)
        {
            case NORTH: dx = lz; dz = -lx; break;
            case EAST:  dx = lx; dz = lz; break;
            case SOUTH: dx = -lz; dz = lx; break;
            default:    dx = -lx; dz = -lz; break;
        }
        return new int[] { originX + dx, y, originZ + dz };
    }

    // a local facing turned into a world facing
    private int face(int localFacing) { return (localFacing + rot) % 4; }

    // the point's x, y, z followed by the extra values
    private static int[] withTail(int[] p, int... tail)
    {
        // The tail values follow the first three values of p, so longer inputs are cut to x, y, z.
        int[] out = new int[3 + tail.length];
        System.arraycopy(p, 0, out, 0, 3);
        System.arraycopy(tail, 0, out, 3, tail.length);
        return out;
    }
}
