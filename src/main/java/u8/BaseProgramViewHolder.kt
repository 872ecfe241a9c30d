package u8

import android.view.View
import c9.RowViewHolder
import com.dravono.apps.core.ui.adapter.program.Program

/**
 * A program row with its bookmark.
 */
open class BaseProgramViewHolder(view: View) : RowViewHolder(view) {
    interface ProgramCallbacks {
        fun onProgramBookmarkToggled(program: Program)
    }
}
