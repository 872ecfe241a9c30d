/*
 * A plain Fragment subclass that adds no behaviour of its own.
 */
package adapter

import androidx.fragment.app.Fragment

class AdapterFragment : Fragment()
