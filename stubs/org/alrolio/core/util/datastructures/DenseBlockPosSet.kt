// Stand-in for the ship physics mod's block position set.
package org.alrolio.core.util.datastructures

import org.joml.Vector3ic

class DenseBlockPosSet : HashSet<Vector3ic>()
