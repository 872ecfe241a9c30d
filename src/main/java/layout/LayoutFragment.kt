/*
 * An empty fragment that adds nothing to Fragment's own behaviour.
 */
package layout

import androidx.fragment.app.Fragment

class LayoutFragment : Fragment()
