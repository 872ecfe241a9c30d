/*
 * An empty fragment with no members beyond Fragment's own.
 */
package detail

import androidx.fragment.app.Fragment

class DetailFragment : Fragment()
